/*
 * Looks up a package's manifest meta-data once, in parse, and keeps the AdMob application id it
 * finds; an instance holds only that value.
 */
package w;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.javascript.App;

/**
 * The AdMob application id that a package's manifest declares in its meta-data.
 */
public class AdIdResolver {
    private static final String KEY_APP_ID = "com.google.android.gms.ads.APPLICATION_ID";

    private final String adId;

    private AdIdResolver(String adId) {
        this.adId = adId;
    }

    public static AdIdResolver parse(String packageName) {
        try {
            ApplicationInfo info = App.getContext().getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data at all or lacks this key.
            return new AdIdResolver(info.metaData == null ? null : info.metaData.getString(KEY_APP_ID));
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an instance holding null rather than an exception, so
            // callers must check getAdId.
            return new AdIdResolver(null);
        }
    }

    public String getAdId() {
        return adId;
    }
}
