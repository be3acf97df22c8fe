package com.melnodex.video.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StoreLauncher {
    /**
     * Opens the store's page for pkg; throws ActivityNotFoundException when no store answers.
     */
    public static void launch(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // Needed whenever context is not an activity, such as the application context MarketUtils
        // passes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
