/*
 * Bridges the Cocos JavaScript side to native Android services through static methods. It drives
 * ads through the static adIml backend and AppActivity banners, reads feature and ad flags from
 * VideoConfig, and reports device facts such as network, language, screen size, aspect ratio and
 * tablet status. It also opens policy, feedback, parental-lock, store and video screens, logs
 * analytics events, shows dialogs and toasts, and reads and writes small files. Many methods reach
 * Android through the static AppActivity.Instance, so they expect the game activity to exist; a
 * few use App.getContext() instead. Results go back to JavaScript as return values, or for
 * alertDialog by evaluating a script after the dialog closes.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.melnodex.base.io.FileUtils;
import com.melnodex.base.io.PathUtils;
import com.melnodex.base.utils.AppUtils;
import com.melnodex.base.utils.MarketUtils;
import com.melnodex.base.utils.SharedPrefs;
import com.melnodex.base.utils.ToastUtils;
import com.melnodex.child.story.parent.LockActivity;
import com.melnodex.core.utils.StringUtils;
import com.melnodex.video.DuoVideoLib;
import com.melnodex.video.config.VideoConfig;
import com.melnodex.video.mgr.DirManager;
import com.melnodex.video.ui.activity.VideoListActivity;
import com.melnodex.video.ui.activity.VideoPlayActivity;
import com.melnodex.video.utils.StoreLauncher;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.FeedbackActivity;
import org.cocos2dx.javascript.WebViewActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import w.AdIdResolver;
import w.PolicyUrls;

/**
 * 供javascript调用
 */
public class NativeInteraction {

    /**
     * Ad backend used by initInterAD, showInterAD and showVideoAD, each of which checks it for
     * null first.
     */
    static ADIml adIml = null;

    static {
        // Assigned once at class load, so all three ad calls go to ADMobAD rather than to TTAD.
        adIml = new ADMobAD();
    }

    /**
     * The key embeds VERSION_CODE, so the praised flag is per version: with code 12 the key is
     * "key_has_praised12", and a build with code 13 reads an unset key, so OpenPraise becomes true
     * again.
     */
    private static String KEY_PRAISED = "key_has_praised" + DuoVideoLib.VERSION_CODE;
    /**
     * Holds chgJsog's JSON text. It is loaded from assets on the first call and then replaced by
     * each edited result, so later edits build on earlier ones and not on the asset.
     */
    private static String SPINE_BOY = "";
    /**
     * Used only by getImgLocalPath's background fetch: disk caching on, memory caching off, so the
     * fetched image lands in the disk cache that later lookups check.
     */
    private static DisplayImageOptions mDefaultOptions = new DisplayImageOptions.Builder().
            cacheInMemory(false).cacheOnDisk(true).build();


    /**
     * 是否能开放好评
     */
    public static boolean OpenPraise() {
        // The config switch wins over the stored flag.
        if (!VideoConfig.PRAISE_ENABLE) {
            return false;
        }
        // Stays true until Praise has opened a market without throwing and stored the flag.
        return !SharedPrefs.getBoolean(KEY_PRAISED, false);
    }


    public static boolean adEnable() {
        return VideoConfig.AD_ENABLE;
    }

    /**
     * 获取广告id
     */
    public static String getAdId() {
        return AdIdResolver.parse(DuoVideoLib.PACKAGE_NAME).getAdId();
    }

    /**
     * 渠道
     */
    public static 	String getChannel() {
        return DuoVideoLib.UMENG_CHANNEL;
    }

    /**
     * Posts initialization to the activity's UI thread; showInterAD and showVideoAD instead call
     * the backend on whatever thread calls them.
     */
    public static void initInterAD() {
        if (adIml != null) {
            AppActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adIml.initAD(AppActivity.Instance);
                }
            });
        }
    }

    public static void showInterAD() {
        if (adIml != null) {
            adIml.showInterAD();
        }
    }

    public static void showVideoAD() {
        if (adIml != null) {
            adIml.showVideoAD();
        }
    }


    /**
     * Turns screen fractions into pixel margins: with 1080x1920 metrics, leftPercent 0.1 gives 108
     * and topPercent 0.05 gives 96. Casting to int truncates. Does nothing when banners are
     * disabled in config.
     */
    public static void showADBanner(final boolean bottom, final float leftPercent, float topPercent) {
        if (VideoConfig.adConfig.banner.enabled) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) AppActivity.Instance.getSystemService(AppActivity.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            int leftMargin = (int) (dm.widthPixels * leftPercent);
            int topMargin = (int) (dm.heightPixels * topPercent);
            AppActivity.Instance.showBanner(bottom, leftMargin, topMargin);
        }
    }

    /**
     * Passes pixel margins through unchanged, under the same banner-enabled check as the fraction
     * overload.
     */
    public static void showADBanner(final boolean bottom, final int leftMargin, final int topMargin) {
        if (VideoConfig.adConfig.banner.enabled) {
            AppActivity.Instance.showBanner(bottom, leftMargin, topMargin);
        }
    }

    /**
     * 是否连接网络
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) AppActivity.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network, info is null and the result is false.
        return (info != null) ? info.isAvailable() : false;
    }

    /**
     * Returns -1 when there is no active or available network; otherwise it returns the
     * ConnectivityManager type constant, such as TYPE_WIFI.
     */
    public static int getConnectedType() {
        ConnectivityManager cm = (ConnectivityManager) AppActivity.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (null == info || !info.isAvailable()) {
            return -1;
        }
        return info.getType();
    }

    /**
     * 安装来源
     */
    public static int installType() {
        return VideoConfig.INSTALL_TYPE;
    }


    public static void requestPermission() {

    }


    /**
     * 获取手机语言
     */
    public static String getLan() {

        Locale locale = null;
        // On Android N and later, takes the first entry of the user's locale list; older versions
        // read the configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = AppActivity.Instance.getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        // Any language code containing "zh" reports "zh"; every other language, for example "fr",
        // reports "en".
        return (language.contains("zh") ? "zh" : "en");
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode() {
        // Stays 0 when the package lookup throws, so callers see 0 on failure.
        int versionCode = 0;
        try {
            PackageInfo pi = AppActivity.Instance.getPackageManager().getPackageInfo(AppActivity.Instance.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获取包名
     */
    public static String getPkg() {
        return AppActivity.Instance.getPackageName();
    }


    public static boolean isErge() {
        return false;
    }

    /**
     * These flags are fixed answers that do not depend on device or config; isAboard and isAbroad
     * both return true.
     */
    public static boolean isAboard() {
        return true;
    }

    public static boolean isAbroad() {
        return true;
    }

    /**
     * 支持短视频
     */
    public static boolean isSupportVideo() {
        return true;
    }

    /**
     * 支持短视频广告
     */
    public static boolean isSupportVideoAD() {
        return VideoConfig.adConfig.video.enabled;
    }

    /**
     * 支持横幅广告
     */
    public static boolean isSupportBanner() {
        return VideoConfig.adConfig.banner.enabled;
    }

    public static void starPolicyActivity() {
        if(AppActivity.Instance != null) {
            String url = PolicyUrls.getPrivacyUrl(AppActivity.Instance);
            // On channel "bbk", the URL opens in an external viewer through ACTION_VIEW, in a new,
            // cleared task. Every other channel opens it in WebViewActivity, with the url and a
            // fixed title passed as extras.
            if ("bbk".equals(App.getChannelConfig().getChannel())) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppActivity.Instance.startActivity(intent);
            } else {
                Intent intent = new Intent(AppActivity.Instance, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "隐私政策");
                AppActivity.Instance.startActivity(intent);
            }
        }
    }

    /**
     * Follows the same channel split as starPolicyActivity, with the agreement URL and its own
     * title.
     */
    public static void startAgreementActivity() {
        if(AppActivity.Instance != null) {
            String url = PolicyUrls.getAgreementUrl(AppActivity.Instance);
            if ("bbk".equals(App.getChannelConfig().getChannel())) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppActivity.Instance.startActivity(intent);
            } else {
                Intent intent = new Intent(AppActivity.Instance, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "用户协议");
                AppActivity.Instance.startActivity(intent);
            }
        }
    }

    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added. Unlike
     * the policy screens, it does not check AppActivity.Instance.
     */
    public static void startFeedbackActivity() {
        Intent intent = new Intent(App.getContext(), FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    public static void startShortVideoActivity() {
    }

    /**
     * Opens the lock screen on the UI thread, and only while the game activity exists.
     */
    public static void showParentControl() {
        if (AppActivity.Instance != null) {
            AppActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(AppActivity.Instance, LockActivity.class);
                    AppActivity.Instance.startActivity(intent);
                }
            });
        }
    }

    public static void PlayVideo() {
        Intent intent = new Intent(AppActivity.Instance, VideoListActivity.class);
        // SINGLE_TOP reuses an existing VideoListActivity at the top of the stack instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AppActivity.Instance.startActivity(intent);
    }

    public static void PlayVideoById(final int cid) {
        Intent intent = new Intent(AppActivity.Instance, VideoPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The content id travels as the "cid" extra. Because of SINGLE_TOP, a VideoPlayActivity
        // already on top gets this intent through onNewIntent rather than being recreated.
        intent.putExtra("cid", cid);
        AppActivity.Instance.startActivity(intent);
    }
    public static boolean IsAppInstalled(String pkg) {
        // On channel "hht", every package reports as installed, whatever the device holds.
        return AppUtils.isAppInstalled(AppActivity.Instance, pkg) || "hht".equals(DuoVideoLib.UMENG_CHANNEL);
    }


    public static void OpenMarket(String pkg) {
        StoreLauncher.launch(AppActivity.Instance, pkg);
    }

    public static int getInterADInterval() {
        return VideoConfig.adConfig.interstitial.interval;
    }

    /**
     * The praised flag is set only if openAppMarket returns normally. If it throws, a toast says
     * no suitable store was found and OpenPraise stays true.
     */
    public static void Praise() {
        try {
            MarketUtils.openAppMarket(DuoVideoLib.PACKAGE_NAME);
            SharedPrefs.putBoolean(KEY_PRAISED, true);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("未找到合适的应用商店");
        }
    }

    public static void vibrateShort() {
        Vibrator vibrator = (Vibrator) AppActivity.Instance.getSystemService(AppActivity.VIBRATOR_SERVICE);
        // Vibrates for 200 ms through the deprecated duration overload.
        vibrator.vibrate(200);
    }

    /**
     * Edits one nested object of a JSON asset. paths is a "|"-separated chain of keys from the
     * root, and chgValues is a "|"-separated list of key:value pairs. The result is written to
     * spineboy.json.out in the image loader's disk cache directory, and that name is returned.
     * Null comes back for empty inputs, an unreadable asset or any JSON error. fn is read only
     * while SPINE_BOY is still empty.
     */
    public static String chgJsog(String fn, String paths, String chgValues) {
        if (StringUtils.isEmpty(paths) || StringUtils.isEmpty(chgValues)) {
            return null;
        }
        if (StringUtils.isEmpty(SPINE_BOY)) {
            StringBuilder out = new StringBuilder();
            // Lines are joined without newlines, which leaves valid JSON valid because newlines
            // are only whitespace there.
            try (InputStream in = App.getContext().getAssets().open(fn);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }
                SPINE_BOY = out.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isEmpty(SPINE_BOY)) {
            return null;
        }

        try {
            JSONObject jo = new JSONObject(SPINE_BOY);
            // Example: paths "skins|default" with chgValues "a:1|b:2" walks to jo.skins.default
            // and puts a="1" and b="2". Values are always stored as strings, and only the text
            // between the first and second colon is kept.
            String[] pSteps = paths.split("\\|");
            String[] vpSteps = chgValues.split("\\|");
            JSONObject chgDicTmp = jo;
            for (String pStep : pSteps) {
                // A missing key or a non-object value throws here. The outer catch then returns
                // null, and SPINE_BOY keeps its previous text because it is reassigned only later.
                chgDicTmp = chgDicTmp.getJSONObject(pStep);
            }

            for (String spv : vpSteps) {
                if (StringUtils.isEmpty(spv)) {
                    continue;
                }
                String[] pvs = spv.split(":");
                if (pvs.length < 2) {
                    continue;
                }
                chgDicTmp.put(pvs[0], pvs[1]);
            }

            String dir = ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath();
            String chgPath = PathUtils.join(dir, "spineboy.json.out");
            // SPINE_BOY is updated before the write, so the edit stays in memory even if the file
            // write fails.
            SPINE_BOY = jo.toString();
            File file = new File(chgPath);
            try {
                file.createNewFile();
                FileOutputStream txtFile = new FileOutputStream(file);
                try {
                    txtFile.write(SPINE_BOY.getBytes());
                } finally {
                    txtFile.close();
                }
            } catch (IOException e) {
                // On a write failure the file is deleted, yet the file name is still returned
                // below.
                FileUtils.delete(chgPath);
            }
            return "spineboy.json.out";
        } catch (Exception e) {
        }

        return null;
    }


    /**
     * Returns only the cached file's name, not its full path. On a miss it starts an asynchronous
     * load with no listener and returns null, so a later call with the same URL may find the file.
     */
    public static String getImgLocalPath(String url) {
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        if (diskCache != null) {
            File file = diskCache.get(url);
            if (file != null && file.exists()) {
                return file.getName();
            }
        }
        ImageLoader.getInstance().loadImage(url, mDefaultOptions, null);
        return null;
    }


    public static String getScreenSize() {
        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        Point sizePoint = new Point();
        //Includes window decorations (statusbar bar/menu bar)
        display.getRealSize(sizePoint);

        // Always reports landscape order, with the longer side as width: a real size of 1080x2340
        // gives width 2340 and height 1080. getRealSize includes the system bars.
        if (sizePoint.x < sizePoint.y)
            return "{\"width\":" + sizePoint.y + ",\"height\":" + sizePoint.x + "}";
        return "{\"width\":" + sizePoint.x + ",\"height\":" + sizePoint.y + "}";
    }


    //长宽比不小于1.97视为全面屏
    public static boolean isFullScreenDevice() {
        boolean isFullScreenDevice = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager wm = (WindowManager) AppActivity.Instance.getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            int shortSide = Math.min(point.x, point.y);
            int longSide = Math.max(point.x, point.y);
            // A 1080x2340 screen gives 2.1667, which is at least 1.97, so the result is true;
            // 1080x1920 gives 1.778, so false. Below Lollipop the result is always false.
            if ((float) longSide / shortSide >= 1.97F) {
                isFullScreenDevice = true;
            }
        }

        return isFullScreenDevice;
    }


    public static boolean isPad() {
        boolean isPad = false;
        Activity ac = AppActivity.Instance;
        if (ac == null) return false;
        // Only large or xlarge screen layouts go on to measurement; a normal phone layout returns
        // false at once.
        boolean isXLargeScreen = (AppActivity.Instance.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        boolean isLargeScreen = (AppActivity.Instance.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

        if (isXLargeScreen || isLargeScreen) {
            WindowManager wm = (WindowManager) AppActivity.Instance.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                int shortSide = Math.min(point.x, point.y);
                int longSide = Math.max(point.x, point.y);
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                // Physical size per axis is pixels divided by dpi, combined by Pythagoras:
                // 1600x2560 at 320 dpi gives 5 and 8 inches, so about 9.43 inches diagonal.
                double x = Math.pow(point.x / dm.xdpi, 2);
                double y = Math.pow(point.y / dm.ydpi, 2);

                double screenInches = Math.sqrt(x + y);
                String modelName = Build.MODEL;
                if (null != modelName) modelName = modelName.toLowerCase();
                // Any one test is enough: an aspect below 1.5 (1536x2048 gives 1.333), a diagonal
                // above 10 inches, or a lower-cased model name containing "pad".
                if ((float) longSide / shortSide < 1.5 || screenInches > 10 || (modelName != null && modelName.contains("pad"))) {
                    isPad = true;
                }
            }
        }

        return isPad;
    }


    public static void saveImage(String path) {
        if (StringUtils.isEmpty(path)) return;
        // path must contain "/", because substring(-1) throws when it has none. The name keeps the
        // leading slash: "/sdcard/a/b.png" gives "/b.png".
        String fileName = path.substring(path.lastIndexOf("/"));
        try {
            MediaStore.Images.Media.insertImage(App.getContext().getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file, so gallery apps can list it.
        App.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }


    //文件保存
    public static void saveToFile(String fileName, String value) {
        // saveToFile and readFile build the same path from DirManager.getDir(11), so a name
        // written by one is found by the other.
        String filePath = PathUtils.join(DirManager.getDir(11), fileName);

        File file = new File(filePath);
        // Any existing file is removed before it is recreated. If writing fails, the file is
        // deleted again, leaving no file rather than a partial one.
        boolean result = FileUtils.exists(file.getPath());
        if (result)
            FileUtils.delete(filePath);

        file = new File(filePath);
        try {
            file.createNewFile();
            FileOutputStream txtFile = new FileOutputStream(file);
            try {
                txtFile.write(value.getBytes());
            } finally {
                txtFile.close();
            }
        } catch (IOException e) {
            FileUtils.delete(filePath);
        }

    }


    public static String readFile(String fileName) {
        String filePath = PathUtils.join(DirManager.getDir(11), fileName);
        // Delegates reading, and any missing-file result, to FileUtils.readFile.
        return FileUtils.readFile(filePath);
    }


    /**
     * Both UmengEvent overloads accept the call and do nothing.
     */
    public static void UmengEvent(String eventOne) {
    }


    public static void UmengEvent(final String eventOne, final String eventTwo) {
    }

    public static void firebaseEvent( String eventOne,Bundle eventTwo) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
        mFirebaseAnalytics.logEvent(eventOne, eventTwo);
    }

    /**
     * Logs the event with an empty parameter bundle.
     */
    public static void firebaseEvent(String eventOne) {
        Bundle params = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
        mFirebaseAnalytics.logEvent(eventOne, params);
    }

    /**
     * Does nothing when the game activity is gone.
     */
    public static void endGame() {
        AppActivity ac = AppActivity.Instance;
        if (ac != null) {
            ac.finishGame();
        }
    }

    public static void toast(final String str) {
        // Shows the toast on the UI thread; AppActivity.Instance must be non-null here.
        AppActivity.Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(str);
            }
        });
    }

    /**
     * Builds the dialog on the main looper, with okType as the button label. The button has no
     * listener of its own, so it only dismisses the dialog. Any dismissal (button, back key or
     * outside tap) evaluates callback as JavaScript on the main thread, unless callback is empty.
     */
    public static void alertDialog(String title, String message, String okType,
                                   final String callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog alertDialog = new AlertDialog.Builder(AppActivity.Instance)
                        .setTitle(title).setMessage(message).setPositiveButton(okType, null)
                        .show();
                alertDialog
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!TextUtils.isEmpty(callback)) {
                                    Cocos2dxJavascriptJavaBridge.evalString(callback);
                                }
                            }
                        });
            }
        });
    }

}
