/*
 * Application class that stores itself in a static field for the context lookups other classes
 * make. At start it reads the channel meta-data and the version code into ChannelConfig and
 * DuoVideoLib, and sets up the image loader. It also owns the play-time lock: startPlayTimer
 * schedules a main-thread task that opens LockActivity with isAuto set, and onLockClosed restarts
 * that count. The static getters give usable values only after onCreate has run.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.melnodex.child.story.parent.LockActivity;
import com.melnodex.video.DuoVideoLib;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.concurrent.TimeUnit;

import settings.LockSettings;

public class App extends Application {
    private static App sInstance;

    private ChannelConfig channelConfig;

    /**
     * Bound to the main looper, so the lock task runs on the UI thread whichever thread starts the
     * timer.
     */
    private final Handler lockHandler = new Handler(Looper.getMainLooper());

    /**
     * Brings up the parent gate once the play-time limit has passed.
     */
    private final Runnable lockTask = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(App.this, LockActivity.class);
            intent.putExtra("isAuto", true);
            // Needed because the start comes from the application context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };

    public static App getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static ChannelConfig getChannelConfig() {
        return sInstance.channelConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Both keep these defaults, null and 0, when the package lookup fails.
        String channel = null;
        int versionCode = 0;
        try {
            PackageManager pm = getPackageManager();
            channel = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
            versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channelConfig = new ChannelConfig(channel);
        DuoVideoLib.PACKAGE_NAME = getPackageName();
        DuoVideoLib.VERSION_CODE = versionCode;
        DuoVideoLib.UMENG_CHANNEL = channel;

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Counts play time from now: once the stored limit (codes 0, 1, 2 = ten, twenty, thirty
     * minutes) has passed, the lock comes; with no limit stored, none comes.
     */
    void startPlayTimer() {
        // Removing any pending task first keeps at most one lock scheduled, so each call restarts
        // the count from now.
        lockHandler.removeCallbacks(lockTask);
        int code = LockSettings.getTimeLimit();
        if (code >= 0 && code <= 2) {
            // Worked example: code 1 gives 10 * (1 + 1) = 20 minutes, which is 1,200,000 ms. Codes
            // outside 0..2, including NONE, schedule nothing.
            lockHandler.postDelayed(lockTask, TimeUnit.MINUTES.toMillis(10 * (code + 1)));
        }
    }

    public void onLockClosed() {
        startPlayTimer();
    }

    public static class ChannelConfig {
        private final String channel;

        ChannelConfig(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }
    }
}
