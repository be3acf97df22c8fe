/*
 * Stand-in for the TT (Pangle) ad SDK, which is not served here and whose ad service is not
 * rebuilt: an express ad, only named here.
 */
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
