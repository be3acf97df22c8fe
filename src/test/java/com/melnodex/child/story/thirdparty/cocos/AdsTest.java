/*
 * Robolectric tests of the ad bridge that the game script calls through NativeInteraction. Results
 * are read from logs: script callbacks from the Cocos2dxJavascriptJavaBridge tag, and shown ads
 * from per-format tags such as RewardedAd. Each test gets a new game activity and a fresh ADMobAD
 * provider. It then flips VideoConfig switches or the network state, idles the main looper and
 * counts log lines. After each test the shared config is restored, so the tests stay independent.
 */
package com.melnodex.child.story.thirdparty.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.melnodex.video.config.VideoConfig;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity game;
    private ConnectivityManager connectivity;
    private NetworkInfo network;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // the class keeps one provider for the app's life; each test starts from a fresh one
        NativeInteraction.adIml = new ADMobAD();
        connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so setOnline can put the same network back after taking it away.
        network = connectivity.getActiveNetworkInfo();
    }

    @After
    public void restoreSettings() {
        // VideoConfig is static and outlives each test, so without this reset a switch turned off
        // here would leak into the next test.
        VideoConfig.adConfig = new VideoConfig.AdConfig();
        VideoConfig.V_BANNER_CONF.TT_VIDEO_ID = "YOUR_TT_VIDEO_CODE_ID";
    }

    /**
     * Counts bridge log lines that contain the script text. The match is by substring, so
     * "videoErrorCallback" also matches the full "window.videoErrorCallback()".
     */
    static int told(String script) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            if (item.msg.contains(script)) {
                n++;
            }
        }
        return n;
    }

    private static int shown(String tag) {
        // Each log line under an ad's tag counts as one showing.
        return ShadowLog.getLogsForTag(tag).size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        // Setting null as the active network makes the device look offline to code that checks
        // getActiveNetworkInfo.
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    /** Makes a call off the main thread, as the script does from the engine's GL thread. */
    private static void onScriptThread(final Runnable call) throws Throwable {
        // An array cell lets the lambda hand a thrown error back, and join makes the write visible
        // to the read after it.
        final Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (thrown[0] != null) {
            // Rethrows on the test thread, so a failure inside the call fails the test.
            throw thrown[0];
        }
    }

    @Test
    public void rewardedVideoRewardsTheScriptAndTheNextAdLoads() {
        NativeInteraction.initInterAD();
        idle();
        NativeInteraction.showVideoAD();
        idle();
        // One rewarded ad is shown and the script gets one success callback.
        assertEquals(1, shown("RewardedAd"));
        assertEquals(1, told("window.videoEndCallback(true)"));

        // A second show also succeeds, which means a fresh ad was loaded after the first.
        NativeInteraction.showVideoAD();
        idle();
        assertEquals(2, told("window.videoEndCallback(true)"));
        assertEquals(0, told("videoErrorCallback"));
    }

    @Test
    public void withNoAdTheScriptGetsTheErrorAndFailedLoadsBackOff() {
        setOnline(false);
        NativeInteraction.initInterAD();
        idle();
        // Offline, the failed load retries after 2 s and then after 4 s, so the delay doubles with
        // each failure.
        long now = SystemClock.uptimeMillis();
        assertEquals(now + 2000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        now = SystemClock.uptimeMillis();
        assertEquals(now + 4000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());

        // Back online but with no ad loaded, the show reports the error to the script instead of
        // waiting for an ad.
        setOnline(true);
        NativeInteraction.showVideoAD();
        idle();
        assertEquals(1, told("window.videoErrorCallback()"));
        assertEquals(0, shown("RewardedAd"));
        // the show started a load at once, without waiting for the backoff
        NativeInteraction.showVideoAD();
        idle();
        assertEquals(1, told("window.videoEndCallback(true)"));
    }

    @Test
    public void twoRewardedRequestsFromTheScriptThreadShowTheAdOnce() throws Throwable {
        // Init and both shows come from a non-main thread, like the engine's. The second show
        // arrives before the first is handled and is expected to get the error callback, not a
        // second ad.
        onScriptThread(NativeInteraction::initInterAD);
        idle();
        onScriptThread(NativeInteraction::showVideoAD);
        onScriptThread(NativeInteraction::showVideoAD);
        idle();
        assertEquals(1, shown("RewardedAd"));
        assertEquals(1, told("window.videoEndCallback(true)"));
        assertEquals(1, told("window.videoErrorCallback()"));
    }

    @Test
    public void rewardedVideoTurnedOffRewardsAtOnce() {
        // With rewarded video switched off, the script gets its reward at once and no ad shows.
        VideoConfig.adConfig.rewardVideo.enabled = false;
        NativeInteraction.initInterAD();
        idle();
        NativeInteraction.showVideoAD();
        idle();
        assertEquals(1, told("window.videoEndCallback(true)"));
        assertEquals(0, shown("RewardedAd"));
    }

    @Test
    public void interstitialShowsOnceWithinAMinute() {
        NativeInteraction.initInterAD();
        idle();
        NativeInteraction.showInterAD();
        idle();
        assertEquals(1, shown("InterstitialAd"));
        // A second request made at once falls inside the default 60-second interval and shows
        // nothing.
        NativeInteraction.showInterAD();
        idle();
        assertEquals(1, shown("InterstitialAd"));
    }

    @Test
    public void interstitialRequestsFromTheScriptThreadReloadAndShow() throws Throwable {
        // A standalone InterADUtil set up while offline, so its first load fails.
        InterADUtil inter = new InterADUtil();
        setOnline(false);
        inter.init(game);
        idle();
        setOnline(true);
        onScriptThread(inter::showInterAD);
        idle();
        onScriptThread(inter::showInterAD);
        onScriptThread(inter::showInterAD);
        idle();
        // the ad is kept until it closes, so the second request shows it again
        assertEquals(2, shown("InterstitialAd"));
    }

    @Test
    public void interstitialTurnedOffNeverShows() {
        // With interstitials off, the request is dropped and nothing is logged under the ad's tag.
        VideoConfig.adConfig.interstitial.enabled = false;
        NativeInteraction.initInterAD();
        idle();
        NativeInteraction.showInterAD();
        idle();
        assertEquals(0, shown("InterstitialAd"));
    }

    private AdView banner() {
        // Searches the activity's content frame, where addContentView put the banner, and fails if
        // it finds two.
        ViewGroup content = game.findViewById(android.R.id.content);
        AdView found = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) {
                assertNull("one banner", found);
                found = (AdView) content.getChildAt(i);
            }
        }
        return found;
    }

    @Test
    public void bannerStandsWithItsMarginsAndASecondCallMovesIt() {
        NativeInteraction.showADBanner(true, 10, 20);
        idle();
        AdView banner = banner();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);

        // As the assertions show, 10 and 20 pass through as pixels, while 0.5 becomes half the
        // screen width.
        NativeInteraction.showADBanner(false, 0.5f, 0f);
        idle();
        // assertSame shows that the second call moved the first banner rather than adding another.
        assertSame(banner, banner());
        lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.TOP, lp.gravity);
        assertEquals(game.getResources().getDisplayMetrics().widthPixels / 2, lp.leftMargin);
    }

    @Test
    public void bannerTurnedOffShowsNone() {
        VideoConfig.adConfig.banner.enabled = false;
        NativeInteraction.showADBanner(true, 10, 20);
        idle();
        assertNull(banner());
        // isSupportBanner follows the same switch.
        assertEquals(false, NativeInteraction.isSupportBanner());
    }

    @Test
    public void adSettingsReachTheScript() {
        // These mirror the VideoConfig defaults: every ad kind on, and a 60-second interstitial
        // interval.
        assertTrue(NativeInteraction.adEnable());
        assertTrue(NativeInteraction.isSupportVideoAD());
        assertTrue(NativeInteraction.isSupportBanner());
        assertEquals(60, NativeInteraction.getInterADInterval());
        assertEquals("YOUR_ADMOB_APP_ID", NativeInteraction.getAdId());
    }

    @Test
    public void ttRewardedVideoRewardsTheScript() {
        // TTAD is called directly, not through NativeInteraction; its success is still reported to
        // the script as a videoEndCallback.
        new TTAD().showVideoAD();
        idle();
        assertEquals(1, told("window.videoEndCallback(true)"));

        // An empty TT code id makes the show report an error to the script.
        VideoConfig.V_BANNER_CONF.TT_VIDEO_ID = "";
        new TTAD().showVideoAD();
        idle();
        assertEquals(1, told("window.videoErrorCallback()"));
    }

    @Test
    public void firebaseEventsAreLogged() {
        NativeInteraction.firebaseEvent("story_open");
        Bundle params = new Bundle();
        params.putString("story", "hen");
        NativeInteraction.firebaseEvent("story_end", params);
        // Both events are logged under FirebaseAnalytics, and the second carries its parameters in
        // the text, such as story=hen.
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg.contains("story=hen"));
    }
}
