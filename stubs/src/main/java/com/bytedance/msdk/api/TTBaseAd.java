// Stand-in for the mediation ad SDK: what its interstitial and rewarded ads share here. A load
// fills from one stand-in network, answering on the main looper, and a plain dialog stands for
// the ad on screen.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.msdk.adapter.util.Logger;

import java.util.function.Consumer;

public abstract class TTBaseAd {
    protected static final String NETWORK_NAME = "pangle";
    private static final int NETWORK_PLATFORM_ID = 1;
    private static final String NETWORK_PRE_ECPM = "150";

    private final Activity activity;
    private final String adUnitId;
    private boolean ready;

    protected TTBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Logs the request, then answers on the main looper: onFill when it can fill, else onFail. */
    protected void load(String request, Consumer<AdError> onFail, Runnable onFill) {
        Logger.d(TTMediationAdSdk.TAG, "load unit=" + adUnitId + " " + request);
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Only an empty unit id or a missing connection fails here; the SDK's load can also fail
        // when no network fills the request.
        AdError error = adUnitId == null || adUnitId.isEmpty()
                ? new AdError(AdError.ERROR_CODE_EMPTY_AD_UNIT_ID, "ad unit id is empty")
                : network == null || !network.isConnected()
                ? new AdError(AdError.ERROR_CODE_NO_NETWORK, "no active network") : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = error == null;
            if (ready) {
                onFill.run();
            } else {
                onFail.accept(error);
            }
        });
    }

    /** Shows the ad as a dialog; a tap on it leaves it on screen, and closing it dismisses it. */
    protected void show(Activity on, String label, Runnable onShow, Runnable onClick, Runnable onClose) {
        ready = false;
        TextView ad = new TextView(on);
        ad.setId(android.R.id.text1);
        ad.setText(label);
        ad.setOnClickListener(view -> onClick.run());
        Dialog dialog = new Dialog(on);
        dialog.setContentView(ad);
        dialog.setOnShowListener(shown -> onShow.run());
        dialog.setOnDismissListener(closed -> onClose.run());
        dialog.show();
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return NETWORK_PLATFORM_ID;
    }

    /**
     * This value is fixed here, while in the SDK the ecpm depends on the network that filled the
     * request.
     */
    public String getPreEcpm() {
        return NETWORK_PRE_ECPM;
    }
}
