/*
 * Stand-in for the TT (Pangle) ad SDK, which is not served here and whose ad service is not
 * rebuilt: the SDK's entry, initialised once before ads load.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean sInitialized = false;

    public static void init(Context context) {
        sInitialized = true;
    }

    public static boolean isInitSuccess() {
        return sInitialized;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
