/*
 * Opens a package's store page through StoreLauncher with App's context. This works from a
 * non-activity context because the launcher sets FLAG_ACTIVITY_NEW_TASK.
 */
package com.melnodex.base.utils;

import com.melnodex.video.utils.StoreLauncher;

import org.cocos2dx.javascript.App;

public class MarketUtils {
    /**
     * Throws ActivityNotFoundException when no store answers.
     */
    public static void openAppMarket(String pkg) {
        StoreLauncher.launch(App.getContext(), pkg);
    }
}
