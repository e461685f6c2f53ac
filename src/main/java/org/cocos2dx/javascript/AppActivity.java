/*
 * Starts the mediation ad SDK in onCreate, builds one interstitial wrapper and one rewarded-video
 * wrapper, and keeps them in static fields. The game's script can therefore reach them through
 * static methods without an instance. Those methods only forward to the wrappers, so none may run
 * before onCreate has filled the fields, or they throw NullPointerException. Events go the other
 * way through listenerMSDK_InsertAd and listenerMSDK_Video, which build a call to a window
 * function and hand it to the engine on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's start. The game's script calls the static methods below, and hears each ad event
 * back as window.listenerMSDK_InsertAd or window.listenerMSDK_Video on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * The live activity, set in onCreate; evalOnGLThread posts every script through it.
     */
    public static AppActivity activity;
    private static MInterstitialView interstitialView;
    private static MRewardVideo rewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        TTMediationAdSdk.initialize(this, AppConfig.AppId, AppConfig.AppName);
        interstitialView = new MInterstitialView();
        rewardVideo = new MRewardVideo();
        rewardVideo.init();
    }

    public static void loadInsertAd(boolean autoShow) {
        interstitialView.loadView(autoShow);
    }

    public static void showInsertAd() {
        interstitialView.showView();
    }

    public static void showRewardVideo(String userId, String media) {
        rewardVideo.showView(userId, media);
    }

    public static void listenerMSDK_InsertAd(String type) {
        listenerMSDK_InsertAd(type, "{}");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        // data is pasted in raw, so it must already be a script object literal, and type is only
        // wrapped in single quotes: type "click" with "{}" gives
        // window.listenerMSDK_InsertAd('click',{}).
        evalOnGLThread("window.listenerMSDK_InsertAd('" + type + "'," + data + ")");
    }

    public static void listenerMSDK_Video(String type) {
        listenerMSDK_Video(type, "{}");
    }

    public static void listenerMSDK_Video(String type, String data) {
        evalOnGLThread("window.listenerMSDK_Video('" + type + "'," + data + ")");
    }

    private static void evalOnGLThread(String script) {
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
