/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and whose ad service is not
 * rebuilt: what a load answers.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
