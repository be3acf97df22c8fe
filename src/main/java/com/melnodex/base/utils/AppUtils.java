/*
 * Tells whether a package is installed. The package manager's lookup either succeeds or throws
 * NameNotFoundException, which is read as false.
 */
package com.melnodex.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
