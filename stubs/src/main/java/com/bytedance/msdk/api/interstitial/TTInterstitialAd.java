// Stand-in for the mediation ad SDK's interstitial ad.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTInterstitialAd extends TTBaseAd {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        load("interstitial style=" + adSlot.getAdStyleType()
                        + " image=" + adSlot.getImgAcceptedWidth() + "x" + adSlot.getImgAcceptedHeight(),
                callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity, "Ad", () -> listener.onInterstitialShow(),
                () -> listener.onInterstitialAdClick(), () -> listener.onInterstitialClosed());
    }
}
