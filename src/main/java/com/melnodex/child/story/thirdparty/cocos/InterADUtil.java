/*
 * Loads and shows one Google interstitial ad at a time for an activity. init stores the activity
 * and starts the first load, and failed loads retry with backoff. setInterCallback clears the held
 * ad and reloads after it closes or fails to show. showInterAD shows the held ad or, if there is
 * none, only starts a load.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

public class InterADUtil {
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * this object; retryAttempt here is per instance, unlike ADMobAD's shared count.
     */
    private Handler retryHandler = new Handler();
    private InterstitialAd mInterstitialAd;
    private int retryAttempt = 0;

    private Activity mActivity;

    private void loadInterAD(final boolean isShow) {
        // Drops any scheduled retry so only one retry chain is pending.
        retryHandler.removeCallbacksAndMessages(null);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                mActivity,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        retryAttempt++;

                        // Same backoff as for rewarded ads: 2 s after one failure, doubling up to
                        // 64 s from the sixth failure on.
                        long delayMillis =
                                TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, retryAttempt)));
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadInterAD(false);
                            }
                        }, delayMillis);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            // The callback is attached before any show, so a close or a show
                            // failure triggers a reload.
                            setInterCallback();
                            if (isShow) {
                                showInterAD();
                            }
                        }
                        retryAttempt = 0;
                    }
                });
    }

    public void init(Activity master) {
        mActivity = master;
        loadInterAD(false);
    }

    public void showInterAD() {

        // The field is not cleared here; it stays set until the dismissal or failure callback
        // nulls it.
        if (mInterstitialAd != null) {
            final InterstitialAd ad = mInterstitialAd;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(mActivity);
                }
            });
        } else {
            // With no ad ready, nothing is shown this time; the load prepares one for the next
            // call.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadInterAD(false);
                }
            });
        }
    }

    private void setInterCallback() {
        mInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the field before reloading stops the shown ad from being shown
                        // again while the new one loads.
                        mInterstitialAd = null;
                        loadInterAD(false);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        loadInterAD(false);
                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
    }
}
