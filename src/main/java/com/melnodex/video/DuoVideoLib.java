package com.melnodex.video;

/**
 * The app's package, version code and channel, set by the app at its start.
 */
public class DuoVideoLib {
    /**
     * These stay null and zero until App.onCreate fills them; the channel stays null when the
     * manifest lacks it.
     */
    public static String PACKAGE_NAME;
    public static int VERSION_CODE;
    public static String UMENG_CHANNEL;
}
