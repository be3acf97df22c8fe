/*
 * Passes debug messages straight to Android's Log under the given tag.
 */
package com.melnodex.base.log;

import android.util.Log;

public class AppLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
