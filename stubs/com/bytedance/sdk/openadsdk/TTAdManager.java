/*
 * Stand-in for the TT (Pangle) ad SDK, which is not served here and whose ad service is not
 * rebuilt: the manager that creates a TTAdNative.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
