/*
 * Exercises the static NativeInteraction bridge against a Robolectric-built AppActivity and its
 * App, and checks each call only through effects Android records: started intents, toasts,
 * dialogs, package manager and connectivity shadows, the vibrator, the content resolver and files
 * on disk. Each test builds a fresh activity in startGame and reads App.getInstance() afterwards,
 * so bridge calls act on that pair. Tests whose results come from queued main-thread work drain
 * the main looper with idle() before asserting.
 */
package com.melnodex.child.story.thirdparty.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.FeedbackActivity;
import org.cocos2dx.javascript.WebViewActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScriptBridgeTest {
    /**
     * Fresh per test; its shadow records the pages the bridge starts through the activity rather
     * than through the application.
     */
    private AppActivity game;
    private App app;

    @Before
    public void startGame() {
        // setup() drives the activity through create, start, resume and visible, so the game is
        // fully running before any bridge call.
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        app = App.getInstance();
    }

    /**
     * Runs every task already queued on the main looper, so posted callbacks such as image caching
     * or dialog dismissal handling have happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers an activity whose filter matches an implicit ACTION_VIEW intent with a "market"
     * URI in the DEFAULT category; without it no store resolves and the praise call falls into its
     * no-store branch.
     */
    private void installStore() {
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void praiseOpensTheStoreOnceAndWithoutAStoreShowsAToast() {
        // With checkActivities on, starting an intent that no activity resolves fails instead of
        // being silently recorded, which is what drives the no-store toast below.
        shadowOf(app).checkActivities(true);
        assertTrue(NativeInteraction.OpenPraise());
        NativeInteraction.Praise();
        // A failed launch leaves OpenPraise true, so the prompt is still offered after the toast.
        assertEquals("未找到合适的应用商店", ShadowToast.getTextOfLatestToast());
        assertTrue(NativeInteraction.OpenPraise());

        installStore();
        NativeInteraction.Praise();
        Intent market = shadowOf(app).getNextStartedActivity();
        // The details page is always for this app's own package id.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), market.getData());
        // Only after one successful store launch does OpenPraise turn false.
        assertFalse(NativeInteraction.OpenPraise());
    }

    @Test
    public void storeTellsInstalledPackagesAndOpensTheirPage() {
        // The app's own package is known to the package manager, so it counts as installed;
        // another id counts only once installPackage has added it.
        assertTrue(NativeInteraction.IsAppInstalled(app.getPackageName()));
        assertFalse(NativeInteraction.IsAppInstalled("com.example.missing"));
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        assertTrue(NativeInteraction.IsAppInstalled("com.example.other"));

        // OpenMarket builds the same market details URI as Praise, but for the given package id.
        NativeInteraction.OpenMarket("com.example.other");
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.other"), market.getData());
    }

    @Test
    public void deviceFactsAndSettings() throws Exception {
        // Robolectric's default active network is a connected mobile one, hence TYPE_MOBILE; with
        // no active network the bridge reports false and -1.
        assertTrue(NativeInteraction.isNetworkConnected());
        assertEquals(ConnectivityManager.TYPE_MOBILE, NativeInteraction.getConnectedType());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NativeInteraction.isNetworkConnected());
        assertEquals(-1, NativeInteraction.getConnectedType());

        // The expected values are those of the default test build: English locale, version code 1,
        // this package id, the "google" channel and install type 0.
        assertEquals("en", NativeInteraction.getLan());
        assertEquals(1, NativeInteraction.getVersionCode());
        assertEquals("com.melnodex.child.story", NativeInteraction.getPkg());
        assertEquals("google", NativeInteraction.getChannel());
        assertEquals(0, NativeInteraction.installType());

        // getScreenSize returns JSON text, and on the default test screen width is at least
        // height.
        JSONObject size = new JSONObject(NativeInteraction.getScreenSize());
        assertTrue(size.getInt("width") >= size.getInt("height"));
        assertFalse(NativeInteraction.isFullScreenDevice());
        assertFalse(NativeInteraction.isPad());

        NativeInteraction.vibrateShort();
        // vibrateShort asks the vibrator for a 200 ms pulse.
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void pagesOpenInTheAppOrInTheViewerForBbk() {
        // Without a special channel, policy and agreement pages open in WebViewActivity with "url"
        // and "title" extras.
        NativeInteraction.starPolicyActivity();
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(app.getString(R.string.privacy_url), page.getStringExtra("url"));
        // Building WebViewActivity from the started intent checks that it reads both extras: the
        // title goes to the title view and the url is loaded into the web view.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.privacy_url),
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        NativeInteraction.startAgreementActivity();
        page = shadowOf(game).getNextStartedActivity();
        assertEquals(app.getString(R.string.agreement_url), page.getStringExtra("url"));
        assertEquals("用户协议", page.getStringExtra("title"));

        // a build for the "bbk" channel carries it in the manifest
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "bbk");
        // The test re-runs App.onCreate after changing the channel metadata so the "bbk" value
        // takes effect; the policy page then opens as an ACTION_VIEW intent on the privacy URL
        // instead of inside the app.
        app.onCreate();
        NativeInteraction.starPolicyActivity();
        page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(app.getString(R.string.privacy_url)), page.getData());
    }

    @Test
    public void feedbackRefusesEmptyTextAndMailsTheRest() {
        NativeInteraction.startFeedbackActivity();
        // This start is recorded on the application's shadow, not the activity's, so the feedback
        // screen is started through the application context.
        Intent started = shadowOf(app).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();

        // Sending with empty text shows the feedback_empty toast and starts nothing.
        feedback.findViewById(R.id.bt_send).performClick();
        assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("More stories please");
        feedback.findViewById(R.id.bt_send).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        // Non-empty text is mailed with ACTION_SENDTO to the mailto address from feedback_email,
        // with the typed text as EXTRA_TEXT.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + app.getString(R.string.feedback_email)), mail.getData());
        assertEquals("More stories please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savedTextReadsBack() {
        // A name never written reads back as null, and a second save to the same name replaces the
        // first rather than appending, so "{\"story\":4}" is read back.
        assertNull(NativeInteraction.readFile("never_saved.txt"));
        NativeInteraction.saveToFile("progress.json", "{\"story\":3}");
        NativeInteraction.saveToFile("progress.json", "{\"story\":4}");
        assertEquals("{\"story\":4}", NativeInteraction.readFile("progress.json"));
    }

    @Test
    public void chgJsogEditsTheNamedObjectAndWritesItToTheImageCache() throws Exception {
        // chgJsog returns null for an empty path, for empty changes, and when any "|"-separated
        // path segment names a missing object.
        assertNull(NativeInteraction.chgJsog("spineboy.json", "", "width:1"));
        assertNull(NativeInteraction.chgJsog("spineboy.json", "skeleton", ""));
        assertNull(NativeInteraction.chgJsog("spineboy.json", "skeleton|missing", "width:1"));

        // Changes are "|"-separated "key:value" pairs: "width:120" sets "120", "height:80:9" keeps
        // only "80", and "bad", having no colon, is skipped; on success the result is the file
        // name plus ".out".
        assertEquals("spineboy.json.out",
                NativeInteraction.chgJsog("spineboy.json", "skins|default|body|body", "width:120|height:80:9|bad"));
        // The edited JSON is written into the ImageLoader disk cache directory, and the values
        // come back as strings, not numbers.
        File out = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "spineboy.json.out");
        JSONObject body = new JSONObject(new String(Files.readAllBytes(out.toPath())))
                .getJSONObject("skins").getJSONObject("default").getJSONObject("body").getJSONObject("body");
        assertEquals("120", body.getString("width"));
        assertEquals("80", body.getString("height"));
        assertFalse(body.has("bad"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesAreCachedOnDemandAndSavedToTheGallery() throws Exception {
        File picture = new File(app.getFilesDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = Uri.fromFile(picture).toString();
        // The first lookup finds nothing cached; the loop then polls up to 100 times, every 50 ms
        // (about 5 s in all), idling the looper each round, until a cached name appears.
        assertNull(NativeInteraction.getImgLocalPath(url));
        String cached = null;
        for (int i = 0; i < 100 && cached == null; i++) {
            Thread.sleep(50);
            idle();
            cached = NativeInteraction.getImgLocalPath(url);
        }
        assertNotNull(cached);
        // The returned name is relative to the disk cache directory.
        assertTrue(new File(ImageLoader.getInstance().getDiskCache().getDirectory(), cached).exists());

        // saveImage inserts the picture into MediaStore's external images and broadcasts a
        // media-scanner request for its file URI.
        NativeInteraction.saveImage(picture.getAbsolutePath());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.parse("file://" + picture.getAbsolutePath()), scan.getData());
    }

    @Test
    public void gameEndsToastsAndAlertsWithACallback() {
        NativeInteraction.toast("Well done");
        assertEquals("Well done", ShadowToast.getTextOfLatestToast());

        // The last argument is script text that the bridge reports back once the dialog closes.
        NativeInteraction.alertDialog("Hello", "Story time", "OK", "window.onAlertClosed()");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Story time", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        idle();
        // After dismissing and idling, AdsTest.told is expected to count that callback script
        // exactly once.
        assertEquals(1, AdsTest.told("window.onAlertClosed()"));

        NativeInteraction.endGame();
        // endGame finishes the game activity.
        assertTrue(game.isFinishing());
    }
}
