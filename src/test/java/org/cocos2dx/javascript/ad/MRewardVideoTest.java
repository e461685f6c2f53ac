/*
 * Drives the rewarded video through AppActivity.showRewardVideo and checks both the scripts the
 * game hears and the load requests the SDK logs. A show with nothing cached loads and then plays.
 * A close loads the next video without playing it, and a later show plays that video with no new
 * request.
 */
package org.cocos2dx.javascript.ad;

import static org.cocos2dx.javascript.PlayGame.heard;
import static org.cocos2dx.javascript.PlayGame.runMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.PlayGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MRewardVideoTest {
    private static final String LOADED = "window.listenerMSDK_Video('loadSuccess',{})";
    private static final String SHOW =
            "window.listenerMSDK_Video('show',{'adId':'946756737','ecpm':'150','platformId':1})";
    private static final String FINISH = "window.listenerMSDK_Video('finish',{})";
    private static final String REWARD = "window.listenerMSDK_Video('reward',{})";

    /**
     * Each SDK load logs one line starting "load unit=", so this lists the load requests in order.
     */
    private static List<String> requests() {
        return ShadowLog.getLogs().stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("load unit=")).collect(Collectors.toList());
    }

    @Test
    public void uncachedVideoLoadsAndPlaysThenCloseCachesTheNextWithoutPlaying() {
        PlayGame.start();
        AppActivity.showRewardVideo("u1", "m1");
        runMainLooper();
        // The SDK fires show, complete and reward verify back to back, giving these four events
        // after the load.
        assertEquals(List.of(LOADED, SHOW, FINISH, REWARD), heard());
        String request = requests().get(0);
        // The request must carry the user id, the media value under both the pangle and gdt
        // custom-data keys, orientation 1 for a vertical game, and a reward amount of 1.
        for (String asked : new String[] {"user=u1", "pangle=m1", "gdt=m1", "orientation=1", "reward=金币x1"}) {
            assertTrue(request, request.contains(asked));
        }

        PlayGame.close();
        runMainLooper();
        // The close adds the close event and then a new load, heard only as loadSuccess, with no
        // show.
        assertEquals(List.of(LOADED, SHOW, FINISH, REWARD, "window.listenerMSDK_Video('close',{})", LOADED),
                heard());

        AppActivity.showRewardVideo("u2", "m2");
        runMainLooper();
        // Events 6 to 8 come from the second show, which plays the cached video; a request count
        // of 2 proves it loaded nothing new.
        assertEquals(List.of(SHOW, FINISH, REWARD), heard().subList(6, 9));
        assertEquals(2, requests().size());
    }

    @Test
    public void rewardWithoutNetworkNameStillReachesTheGame() throws Exception {
        PlayGame.start();
        // Reflection reaches the private static wrapper and its private listener, so that a reward
        // can be delivered whose custom data has no adnName entry.
        Field video = AppActivity.class.getDeclaredField("rewardVideo");
        Field listener = MRewardVideo.class.getDeclaredField("mTTRewardedAdListener");
        video.setAccessible(true);
        listener.setAccessible(true);
        ((TTRewardedAdListener) listener.get(video.get(null))).onRewardVerify(new RewardItem(Map.of()));
        runMainLooper();

        assertEquals(List.of(REWARD), heard());
    }

    @Test
    public void horizontalGameAsksForOrientation2() {
        // The orientation is read while the activity starts, so the flag is set only around start
        // and restored in finally for the other tests.
        AppConfig.VERTICAL = false;
        try {
            PlayGame.start();
        } finally {
            AppConfig.VERTICAL = true;
        }
        AppActivity.showRewardVideo("u1", "m1");
        runMainLooper();

        assertTrue(requests().get(0).contains("orientation=2"));
    }

    @Test
    public void noNetworkFailsTheLoad() {
        AppActivity app = PlayGame.start();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AppActivity.showRewardVideo("u1", "m1");
        runMainLooper();

        assertEquals(List.of("window.listenerMSDK_Video('loadFail',{'code':'40002','message':'no active network'})"),
                heard());
    }

    @Test
    public void finishingActivityGivesError() {
        // The load still succeeds, but the SDK will not show on a finishing activity and reports a
        // video error instead.
        PlayGame.start().finish();
        AppActivity.showRewardVideo("u1", "m1");
        runMainLooper();

        assertEquals(List.of(LOADED, "window.listenerMSDK_Video('error',{})"), heard());
    }
}
