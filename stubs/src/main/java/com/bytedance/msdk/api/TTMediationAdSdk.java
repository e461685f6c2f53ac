// Stand-in for the mediation ad SDK's entry point: initialize starts fetching the config, which
// arrives a moment later on the main looper; the callbacks registered before then hear of it.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.adapter.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    static final String TAG = "TTMediationSDK";
    /**
     * The delay is fixed here, while the SDK's config arrives whenever its network fetch ends.
     */
    private static final long CONFIG_FETCH_MILLIS = 300;

    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();

    public static void initialize(Context context, String appId, String appName) {
        Logger.d(TAG, "initialize appId=" + appId + " appName=" + appName + " in " + context.getPackageName());
        configLoaded = false;
        callbacks.clear();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            Logger.d(TAG, "config loaded");
            List<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        }, CONFIG_FETCH_MILLIS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }
}
