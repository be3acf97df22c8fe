/*
 * Stand-in for the cocos2d-x engine's JavaScript bridge: with no script engine here, the script is
 * handed to Android's log under this class's name, where a run can read what the game was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
