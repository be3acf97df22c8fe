/*
 * Implements ADIml as a rewarded-video backend on the ByteDance open ad SDK; initAD, showInterAD
 * and showFullVideoAD are empty. showVideoAD initializes the SDK, requests a reward video for the
 * configured code id, and passes the loaded ad to showRewardVideoAd, which attaches listeners and
 * shows it. Outcomes reach JavaScript as scripts run on the GL thread. window.videoEndCallback
 * gets true or false and is then cleared. window.videoErrorCallback is called on a load or
 * playback error.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melnodex.video.base.utils.AdInitializer;
import com.melnodex.video.config.VideoConfig;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TTAD implements ADIml {

    private TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mTTAd;


    /**
     * Attaches both listeners before showRewardVideoAd, so events raised during playback reach
     * them.
     */
    private void showRewardVideoAd(TTRewardVideoAd ttRewardAd) {
        ttRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            // Closing reports false. If onRewardVerify already reported true, it has already
            // cleared videoEndCallback, so this false call finds nothing and the reward stands.
            @Override
            public void onAdClose() {
                if (AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
                        }
                    });
                }
            }

            @Override
            public void onVideoComplete() {

            }

            // Playback errors call videoErrorCallback without clearing it, so it can fire again.
            // videoEndCallback is left pending.
            @Override
            public void onVideoError() {
                if (AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }
            }

            // A verified reward reports true and any other result reports false. Both branches
            // clear the callback so it runs at most once.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                if (rewardVerify) {
                    if (AppActivity.Instance != null) {
                        AppActivity.Instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
                            }
                        });
                    }
                } else {
                    if (AppActivity.Instance != null) {
                        AppActivity.Instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
                            }
                        });
                    }
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });

        // Download progress for advertised apps is ignored.
        ttRewardAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
        //在获取到广告后展示
        ttRewardAd.showRewardVideoAd(AppActivity.Instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    @Override
    public void initAD(AppActivity activity) {
    }

    @Override
    public void showVideoAD() {
        // SDK initialization runs before every request.
        AdInitializer.init(App.getContext());
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.Instance);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(VideoConfig.V_BANNER_CONF.TT_VIDEO_ID)
                .build();
        // A load failure reports through videoErrorCallback only, leaving videoEndCallback set for
        // a later attempt.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (AppActivity.Instance != null) {
                    AppActivity.Instance.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is shown as soon as it loads.
                showRewardVideoAd(ad);
            }

            // The cache-ready callbacks are ignored, since showing has already started from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    @Override
    public void showInterAD() {

    }

    @Override
    public void showFullVideoAD() {
    }
}
