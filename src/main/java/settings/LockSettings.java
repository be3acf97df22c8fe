package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2dx.javascript.App;

/**
 * The play-time limit code (0, 1, 2 = ten, twenty, thirty minutes), kept in the app's
 * preferences; NONE while nothing is stored.
 */
public class LockSettings {
    public static final int NONE = -1;
    private static final String KEY_TIME_LIMIT = "time_limit";

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static int getTimeLimit() {
        // An absent key returns NONE, which the play timer treats as no limit.
        return prefs().getInt(KEY_TIME_LIMIT, NONE);
    }

    public static void setTimeLimit(int code) {
        // Any int is stored as given; only 0 to 2 start a timer.
        prefs().edit().putInt(KEY_TIME_LIMIT, code).apply();
    }
}
