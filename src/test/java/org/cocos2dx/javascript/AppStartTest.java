/*
 * Resolves the launcher activity through the package manager, as a launcher would, and builds it,
 * checking that it is AppActivity. It then checks that the static AppActivity.Instance and
 * App.getInstance() refer to the live activity and to the test application.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the application first, then the manifest's launcher activity.
 * Also the README's launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityStartsTheGame() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The query is limited to this package, and only the first match is used.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(AppActivity.class.getName(), launcher.activityInfo.name);

        AppActivity game = (AppActivity) Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(AppActivity.class)).setup().get();

        assertSame(game, AppActivity.Instance);
        assertSame(app, App.getInstance());
        // Prints the short component name and the application class to standard output as visible
        // evidence that startup worked.
        System.out.println("Game activity up: " + game.getComponentName().flattenToShortString()
                + " in " + App.getInstance().getClass().getName());
    }
}
