/*
 * Launches AppActivity under Robolectric and checks that it runs as AppConfig.GamePackageName and
 * that its package declares the TT_PANGOLIN permission from the app's generated Manifest class.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenvezo.scdcg.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsFromThePackagedManifestWithItsPackageAndPermission() throws Exception {
        AppActivity app = PlayGame.start();

        assertEquals(AppConfig.GamePackageName, app.getPackageName());
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // With GET_PERMISSIONS, info.permissions lists the permissions the package defines, not
        // the ones it requests, so this checks a definition.
        assertTrue(Arrays.stream(info.permissions)
                .map(permission -> permission.name)
                .anyMatch(Manifest.permission.TT_PANGOLIN::equals));
    }
}
