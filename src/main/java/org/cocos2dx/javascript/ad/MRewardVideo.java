/*
 * Loads and plays rewarded video ads through the bytedance mediation SDK and reports each outcome
 * to AppActivity.listenerMSDK_Video. showView plays a cached ad at once, or starts a load. When
 * config is missing, the load waits for mSettingConfigCallback. When isAutoPlayer is set,
 * onRewardVideoCached plays the video through showAd(true). The playback listener forwards show,
 * click, finish, reward and close. On close it clears isAutoPlayer and preloads the next ad. The
 * shared fields loadSuccess, isAutoPlayer, userId, media_extra and orientation link these steps,
 * and they are only read when an AdSlot is built or a callback fires.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    /**
     * Replaced by each loadAd call; the listener callbacks read whichever instance was loaded
     * last.
     */
    private TTRewardAd mttRewardAd;

    //1 竖屏，2 横屏
    private int orientation = 1;
    /**
     * userId and media_extra only reach the SDK when loadAd builds the next AdSlot, so values
     * passed to showView do not change an ad that is already cached.
     */
    public String userId = "";
    public String media_extra = "";

    /**
     * Set true by both the load and the cache callbacks and false only on load failure; callers
     * pair it with isReady on the current instance.
     */
    private boolean loadSuccess = false;
    /**
     * Set by showView and cleared on close; it decides whether a freshly cached ad plays by itself
     * and whether playback errors are reported.
     */
    private boolean isAutoPlayer = false;

    /**
     * orientation is read only in loadAd, so init must run before the first load for VERTICAL to
     * take effect; if init is never called, the default of 1 (portrait) is used.
     */
    public void init() {
        userId = "";
        media_extra = "";
        isAutoPlayer = false;

        if (AppConfig.VERTICAL) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    public void showView(String userId, String media) {
        isAutoPlayer = true;
        this.userId = userId;
        this.media_extra = media;

        // With a ready cache the ad plays immediately; otherwise isAutoPlayer, set above, makes
        // onRewardVideoCached play the video once loading completes.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            //有缓存，直接显示
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "无缓存，加载");
            loadAdWithCallback();
        }
    }

    /**
     * isReload is true only when called from onRewardVideoCached. In that case a not-ready ad is
     * just logged, because reloading from inside the cache callback could restart the
     * load-cache-show cycle repeatedly.
     */
    private void showAd(boolean isReload) {
        //展示广告，并传入广告展示的监听回调
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess=" + loadSuccess + "," + "mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null && mttRewardAd.isReady()));
            if (!isReload) {
                loadAdWithCallback();
            }
        }
    }

    /**
     * Same config gate as the interstitial: it loads now, or registers mSettingConfigCallback so
     * loading starts when config arrives.
     */
    private void loadAdWithCallback() {
        //判断config配置是否存在
        if (TTMediationAdSdk.configLoadSuccess()) {
            //加载广告
            loadAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config配置加载的监听
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd() {
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        // The same media_extra string is sent as custom data under both the "pangle" and "gdt"
        // keys.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pangle", media_extra);
        map.put("gdt", media_extra);
        // Each load asks for a reward of 1 unit named "金币", tagged with the current userId and
        // orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setUserID(userId)
                .setCustomData(map)
                .setOrientation(orientation)
                .build();
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Only a load failure clears the flag; the game gets the error in the same
                // single-quoted format used for interstitials.
                loadSuccess = false;
                Log.e(AppConfig.TAG, "加载失败" + " load RewardVideo ad error : " + adError.code + ", " + adError.message);
                String str = "{'code':'" + adError.code + "','message':'" + adError.message + "'}";
                AppActivity.listenerMSDK_Video("loadFail", str);
            }

            @Override
            public void onRewardVideoAdLoad() {
                //广告加载成功，可调用广告展示
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功" + " load RewardVideo ad success !" + mttRewardAd.isReady());
                //验证缓存接口
                if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                } else {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                }
            }


            @Override
            public void onRewardVideoCached() {
                //广告素材缓存成功回调，自动播放时直接展示
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached...." + "缓存成功" + mttRewardAd.isReady());
                loadSuccess = true;
                // Auto-play happens only when a showView call is waiting. Preloads started after a
                // close leave isAutoPlayer false, so they just cache.
                if (isAutoPlayer) {
                    showAd(true);
                }
            }
        });
    }

    //======config配置回调使用start
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        // Calls loadAd directly because by now the config is known to be loaded.
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            //在config 回调中加载广告
            loadAd();
        }
    };
    //======config配置回调使用end

    //======监听器回调区域处理start
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            //在获取到广告后获得的广告所属哪个平台。
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId();
            // The platform id, rit id and pre-ecpm are read from the shown ad and sent to the game
            // as a JSON-like string, with the platform id unquoted.
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId();
            String preEcpm = mttRewardAd.getPreEcpm();
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            String str = "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}";
            AppActivity.listenerMSDK_Video("show", str);
        }

        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // isAutoPlayer is cleared before preloading, so the next ad caches silently instead of
            // playing right after this one closes.
            isAutoPlayer = false;
            // Preloads the next ad with the current userId and media_extra; this goes straight to
            // loadAd without checking the config first.
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // Errors are forwarded only while a requested playback is pending; after close,
            // isAutoPlayer is false and errors are only logged.
            if (isAutoPlayer) {
                AppActivity.listenerMSDK_Video("error");
            }
        }

        //视频播放完成后，奖励验证回调
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Map<String, Object> customdata = rewardItem.getCustomData();
            if (customdata != null) {
                // adnName 为获取到奖励服务器回调的广告平台名称
                String adnName = (String) customdata.get("adnName");
                // A missing adnName goes to default: switching on a null String would throw.
                switch (adnName != null ? adnName : "") {
                    // Only the gdt platform has extra handling, which logs its transId; every
                    // other adnName falls through with no action.
                    case "gdt":
                        // 广点通回调的 transId
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + customdata.get("transId"));
                        break;
                    default:
                        break;
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // The reward event is sent whether or not custom data was present, so the game grants
            // the reward on every verify callback.
            AppActivity.listenerMSDK_Video("reward");
        }

        @Override
        public void onSkippedVideo() {
            // Skips are only logged; the game receives no event for them.
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }
    };
    //======监听器回调区域处理end
}
