/*
 * Shows a short toast through App's context, so no activity is needed.
 */
package com.melnodex.base.utils;

import android.widget.Toast;

import org.cocos2dx.javascript.App;

public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
