// Stand-in for the mediation ad SDK's rewarded video: it fills and caches at once, and the video
// plays to its end as soon as it shows.
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

import java.util.Map;

public class TTRewardAd extends TTBaseAd {

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        load("reward user=" + adSlot.getUserID() + " customData=" + adSlot.getCustomData()
                        + " orientation=" + adSlot.getOrientation()
                        + " reward=" + adSlot.getRewardName() + "x" + adSlot.getRewardAmount(),
                callback::onRewardVideoLoadFail, () -> {
                    callback.onRewardVideoAdLoad();
                    callback.onRewardVideoCached();
                });
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onVideoError();
            return;
        }
        show(activity, "Video", () -> {
            listener.onRewardedAdShow();
            // Completion and the reward come the moment the ad shows, not after playback as in the
            // SDK, and onSkippedVideo is never called.
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(Map.of("adnName", NETWORK_NAME)));
        }, listener::onRewardClick, listener::onRewardedAdClosed);
    }
}
