/*
 * Serves rewarded and interstitial ads through the Google Mobile Ads SDK and reports results back
 * to the Cocos JavaScript side on the GL thread. initAD must run first: it stores the activity,
 * starts InterADUtil and preloads a rewarded ad. loadVideoAD keeps at most one ad in rewardedAd
 * and retries failed loads with growing delays. Each shown ad is cleared, so the next show needs a
 * fresh load, which the dismissal callback starts. lastVideoTime is stamped after rewarded
 * dismissals and interstitial shows, and it keeps interstitials at least a minute apart from
 * either.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.melnodex.video.config.VideoConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADMobAD implements ADIml {
    private AppActivity mActivity;

    private RewardedAd rewardedAd;

    private InterADUtil interADUtil = null;

    /**
     * Static, so the handler and backoff count are shared by every ADMobAD instance; it runs on
     * the main thread, whichever thread loads the class.
     */
    private static Handler retryHandler = new Handler(Looper.getMainLooper());

    private static int retryAttempt = 0;

    /**
     * Milliseconds since the epoch of the last interstitial show or rewarded close; the starting
     * value of 0 lets the first interstitial through.
     */
    private long lastVideoTime = 0;

    private void loadVideoAD(final boolean isShow) {
        // Cancels any pending retry so a direct load and a scheduled one don't overlap.
        retryHandler.removeCallbacksAndMessages(null);

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(
                mActivity,
                "YOUR_REWARDED_AD_UNIT_ID",
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                        retryAttempt++;

                        // The delay is 2^min(6, attempts) seconds: 2 s after the first failure, 8
                        // s after the third, and capped at 64 s from the sixth on.
                        long delayMillis =
                                TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, retryAttempt)));
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadVideoAD(false);
                            }
                        }, delayMillis);

                        // A caller waiting to show gets the JS error callback at once instead of
                        // waiting for the retry.
                        if (isShow) {
                            mActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        if (rewardedAd != null) {
                            setVideoCallback();
                            if (isShow) {
                                showVideoAD();
                            }
                        }
                        // Success resets the backoff, so a later failure starts again at 2 s.
                        retryAttempt = 0;
                    }
                });
    }

    @Override
    public void initAD(AppActivity master) {
        mActivity = master;

        interADUtil = new InterADUtil();
        interADUtil.init(mActivity);

        loadVideoAD(false);
    }

    @Override
    public void showInterAD() {
        // Skips interstitials for 60 s after the last one or after a rewarded video closes.
        if(System.currentTimeMillis() - lastVideoTime < 1000 * 60){
            return;
        }

        if(VideoConfig.adConfig.interstitial.enabled == false){
            return;
        }

        interADUtil.showInterAD();
        lastVideoTime = System.currentTimeMillis();
    }

    @Override
    public void showVideoAD() {
        // With rewarded video disabled, the JS end callback fires at once with true, so JS
        // receives success without any ad being shown.
        if(VideoConfig.adConfig.rewardVideo.enabled == false){
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
                }
            });
            return;
        }
        // No ad is ready: a load is started on the UI thread and JS is told right away that the
        // video failed.
        if(rewardedAd == null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadVideoAD(false);
                }
            });

            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                }
            });
        } else {
            // Taking the ad and clearing the field first means each ad is shown at most once; the
            // next one comes from the reload in onAdDismissedFullScreenContent.
            final RewardedAd ad = rewardedAd;
            rewardedAd = null;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(mActivity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // The JS end callback is nulled after it is called, so it runs once
                            // per request.
                            mActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showFullVideoAD() {
    }

    /**
     * Must be called while rewardedAd is non-null, as it is in onAdLoaded.
     */
    private void setVideoCallback() {
        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Preloads the next ad and stamps the time that gates showInterAD.
                        loadVideoAD(false);
                        lastVideoTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // A show failure also reloads and reports the error to JS.
                        loadVideoAD(false);

                        mActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                            }
                        });
                        lastVideoTime = System.currentTimeMillis();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdImpression(){
                    }
                });
    }
}
