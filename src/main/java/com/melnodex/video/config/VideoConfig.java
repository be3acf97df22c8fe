/*
 * Global, mutable ad and feature switches. One shared AdConfig holds an on/off switch and an
 * interval for each of four ad kinds.
 */
package com.melnodex.video.config;

/**
 * Feature and ad settings; each is on by default.
 */
public class VideoConfig {
    public static boolean PRAISE_ENABLE = true;
    public static boolean AD_ENABLE = true;
    public static int INSTALL_TYPE = 0;

    public static class V_BANNER_CONF {
        public static String TT_VIDEO_ID = "YOUR_TT_VIDEO_CODE_ID";
    }

    /**
     * Replaceable as a whole: assigning a new AdConfig resets every ad kind to enabled with a
     * 60-second interval.
     */
    public static AdConfig adConfig = new AdConfig();

    public static class AdConfig {
        public AdItem interstitial = new AdItem();
        public AdItem rewardVideo = new AdItem();
        public AdItem banner = new AdItem();
        public AdItem video = new AdItem();
    }

    public static class AdItem {
        public boolean enabled = true;
        // seconds between interstitials
        public int interval = 60;
    }
}
