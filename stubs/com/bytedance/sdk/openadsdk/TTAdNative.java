/*
 * Stand-in for the TT (Pangle) ad SDK, which is not served here and whose ad service is not
 * rebuilt: loads ads. A load errors when the SDK was not initialised or the code id is empty, else delivers an ad and then
 * reports it cached.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public static final int ERROR_NOT_INITIALIZED = 4000;
    public static final int ERROR_NO_CODE_ID = 4001;

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(ERROR_NOT_INITIALIZED, "SDK not initialised");
        } else if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
            listener.onError(ERROR_NO_CODE_ID, "empty code id");
        } else {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
