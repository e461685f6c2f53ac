/*
 * Drives the interstitial through AppActivity's static calls and checks, through heard, the exact
 * scripts the game receives: an automatic show after a load, a single show for one load, and a
 * failed load without a network. Nothing happens until the main looper runs, because every SDK
 * answer is posted there.
 */
package org.cocos2dx.javascript.ad;

import static org.cocos2dx.javascript.PlayGame.heard;
import static org.cocos2dx.javascript.PlayGame.runMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.PlayGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MInterstitialViewTest {
    /**
     * The show event carries the loaded ad's unit id, the fixed ecpm 150 and platform id 1 that
     * the SDK's ad reports.
     */
    private static final String SHOW =
            "window.listenerMSDK_InsertAd('show',{'adId':'946756736','ecpm':'150','platformId':1})";

    @Test
    public void autoShowWaitsForTheConfigThenShowsClicksAndCloses() {
        PlayGame.start();
        AppActivity.loadInsertAd(true);
        // Nothing is heard yet: the config and every load answer still wait on the main looper.
        assertEquals(List.of(), heard());

        // One run delivers the config, the load and the automatic show, so a dialog is up for the
        // click and the close.
        runMainLooper();
        PlayGame.click();
        PlayGame.close();
        runMainLooper();

        assertEquals(List.of("window.listenerMSDK_InsertAd('loadSuccess',{})", SHOW,
                "window.listenerMSDK_InsertAd('click',{})",
                "window.listenerMSDK_InsertAd('close',{})"), heard());
        // The load request the SDK logged carries the 600 by 900 image size asked for.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("image=600x900")));
    }

    @Test
    public void loadedAdShowsOnlyOnceWhenAsked() {
        PlayGame.start();
        AppActivity.loadInsertAd(false);
        runMainLooper();
        assertEquals(List.of("window.listenerMSDK_InsertAd('loadSuccess',{})"), heard());

        AppActivity.showInsertAd();
        runMainLooper();
        PlayGame.close();
        runMainLooper();
        // The second ask after the close adds nothing to the expected list: one load serves one
        // show.
        AppActivity.showInsertAd();
        runMainLooper();

        assertEquals(List.of("window.listenerMSDK_InsertAd('loadSuccess',{})", SHOW,
                "window.listenerMSDK_InsertAd('close',{})"), heard());
    }

    @Test
    public void noNetworkFailsTheLoadAndShowsNothing() {
        AppActivity app = PlayGame.start();
        // With no active network the load fails with code 40002, relayed with both values quoted
        // as strings.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AppActivity.loadInsertAd(true);
        runMainLooper();
        AppActivity.showInsertAd();
        runMainLooper();

        assertEquals(List.of("window.listenerMSDK_InsertAd('loadFail',{'code':'40002','message':'no active network'})"),
                heard());
    }
}
