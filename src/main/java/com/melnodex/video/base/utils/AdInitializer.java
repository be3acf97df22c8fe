/*
 * Starts the TT ad SDK with the application context, and skips the call once an earlier init has
 * succeeded.
 */
package com.melnodex.video.base.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdInitializer {
    /**
     * Initialises the TT SDK once.
     */
    public static void init(Context context) {
        if (!TTAdSdk.isInitSuccess()) {
            TTAdSdk.init(context.getApplicationContext());
        }
    }
}
