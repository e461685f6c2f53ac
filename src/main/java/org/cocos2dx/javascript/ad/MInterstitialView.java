/*
 * Loads one interstitial ad through the bytedance mediation SDK, optionally shows it, and reports
 * load results and show, click and close events to AppActivity.listenerMSDK_InsertAd. loadView
 * loads at once when the SDK config is ready. Otherwise it registers mSettingConfigCallback, whose
 * configLoad starts the same load later. The load callback sets isLoadSuccess, reports loadSuccess
 * or loadFail, and calls showView when autoShow is set. showView attaches interstitialListener
 * before showing. mInterstitialAd and isLoadSuccess are shared by all these callbacks, and each
 * load replaces mInterstitialAd with a new instance.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    /**
     * Replaced on every loadInteractionAd call, so the listener and showView always act on the
     * most recently requested ad.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set only by the load callbacks and never cleared when a new load starts, which is why
     * showView also checks isReady on the current instance.
     */
    private boolean isLoadSuccess = false;
    //是否加载成功后自动显示
    public boolean autoShow = true;

    /**
     * showIn is stored before loading because the success callback reads autoShow later, after the
     * asynchronous load finishes.
     */
    public void loadView(Boolean showIn) {

        autoShow = showIn;
        //判断config配置是否存在
        if (TTMediationAdSdk.configLoadSuccess()) {
            //加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config配置加载的监听
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView() {
        if (mInterstitialAd != null) {
            Log.e(AppConfig.TAG, "isLoadSuccess="+isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }
        // All three checks are needed: the flag alone can be stale from an earlier load, and
        // isReady confirms the current instance has its material cached.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            // The listener is attached at show time, not at load time, so show, click and close
            // events only flow once an ad is actually displayed.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        } else {
            Log.d(AppConfig.TAG, "显示插屏失败");
        }
    }

    /**
     * Fires once the SDK config arrives and runs the same load that loadView would have run
     * directly.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            //在config 回调中加载广告
            loadInteractionAd();
        }
    };

    /**
     * 插页广告异步请求接口
     */
    private void loadInteractionAd() {
        // 1、首先创建 广告的实例
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        // 2、 赋值参数
        //设置视频参数
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        // Style type 1 and the 600 by 900 image size from AppConfig go into this slot together
        // with the shared video options from VideoOptionUtil.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();
        //调用插页加载广告
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {

            /**
             * 插页广告 加载失败接口
             */
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 " + "load interaction ad error : " + adError.code + ", " + adError.message);
                // Builds a single-quoted JSON-like string for the game side; for example code
                // 40001 with message "x" gives {'code':'40001','message':'x'}.
                String str = "{'code':'" + adError.code + "','message':'" + adError.message + "'}";
                AppActivity.listenerMSDK_InsertAd("loadFail",str);
            }

            /**
             * 插页广告 加载成功接口
             */
            @Override
            public void onInterstitialLoad() {
                //先更新加载成功标志位，再验证缓存接口
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 " + "load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果："+(mInterstitialAd.isReady()?"有":"没有"));
                // isReady is checked again because a successful load does not guarantee cached
                // material; without it the game could be told loadSuccess for an ad that cannot be
                // shown.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    // loadSuccess is reported before any automatic show, so the game sees the load
                    // event ahead of the show event.
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if(autoShow)
                    {
                        showView();
                    }
                } else {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });

    }

    /**
     * Package-private field; its callbacks read mInterstitialAd, so they describe whichever ad
     * instance was shown last.
     */
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            // platformId is left unquoted because it is an int, while adId and ecpm are quoted
            // strings, e.g. {'adId':'r1','ecpm':'12.5','platformId':3}.
            String adData = "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}";
            AppActivity.listenerMSDK_InsertAd("show",adData);
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        // This callback and onAdLeftApplication only log; the game receives no event for them.
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }


        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };
}
