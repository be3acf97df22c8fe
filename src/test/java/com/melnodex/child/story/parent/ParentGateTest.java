/*
 * Robolectric tests of the parent gate and the play-time lock. Each test first starts the game
 * activity, which starts App's play timer. The tests then drive LockActivity by hand: they answer
 * its multiplication question, check the time-limit radio group, and advance the main looper's
 * clock to see when App opens the lock by itself.
 */
package com.melnodex.child.story.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import settings.LockSettings;

@RunWith(RobolectricTestRunner.class)
public class ParentGateTest {
    private AppActivity game;

    @Before
    public void startGame() {
        // setup() runs create, start and resume, so AppActivity.onCreate has already called
        // startPlayTimer.
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private LockActivity openLock(Intent intent) {
        // Building with the given intent lets the lock see extras such as isAuto, as it would when
        // started for real.
        ActivityController<LockActivity> c = Robolectric.buildActivity(LockActivity.class, intent);
        return c.setup().get();
    }

    private static int answerOf(TextView question) {
        // Splitting on runs of non-digits picks out the two factors. For the text "7 x 8 = ?" the
        // parts are "7" and "8", so the answer is 56. Text that begins with a non-digit would
        // leave parts[0] empty.
        String[] parts = question.getText().toString().split("\\D+");
        return Integer.parseInt(parts[0]) * Integer.parseInt(parts[1]);
    }

    /**
     * Returns the first position whose number equals the answer when right is true, or differs
     * from it when false. getView builds each cell afresh, since no view is recycled.
     */
    private static int positionOf(GridView grid, boolean right, int answer) {
        for (int i = 0; i < grid.getCount(); i++) {
            TextView option = (TextView) grid.getAdapter().getView(i, null, grid);
            if ((Integer.parseInt(option.getText().toString()) == answer) == right) {
                return i;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void parentControlOpensTheGateAndOnlyTheRightAnswerPassesIt() {
        NativeInteraction.showParentControl();
        // Runs any main-thread work queued by showParentControl before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), started.getComponent().getClassName());

        LockActivity lock = openLock(started);
        VerifyView verify = lock.findViewById(R.id.verifyView);
        GridView grid = lock.findViewById(R.id.gv_options);
        TextView question = lock.findViewById(R.id.tv_ques);
        assertEquals(lock.getString(R.string.verify_title),
                ((TextView) lock.findViewById(R.id.tv_title)).getText().toString());

        // eight distinct two-digit choices, one of them the product shown
        int answer = answerOf(question);
        Set<Integer> choices = new HashSet<>();
        for (int i = 0; i < grid.getCount(); i++) {
            choices.add(Integer.parseInt(((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString()));
        }
        // A set of size eight shows that the cells hold eight distinct numbers.
        assertEquals(8, choices.size());
        assertTrue(choices.contains(answer));
        for (int c : choices) {
            assertTrue(c >= 10 && c <= 99);
        }

        // A wrong pick keeps the question up and the settings hidden; the answer is read again in
        // case the question changed.
        grid.performItemClick(null, positionOf(grid, false, answer), 0);
        assertEquals(View.VISIBLE, verify.getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.ll_setting_time).getVisibility());
        answer = answerOf(question);

        grid.performItemClick(null, positionOf(grid, true, answer), 0);
        assertEquals(View.GONE, verify.getVisibility());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.ll_setting_time).getVisibility());

        // Pressing back here is expected to leave the lock open.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
    }

    @Test
    public void okStoresTheCheckedLimitAndTheLockComesBackWhenItHasPassed() {
        // A plain intent carries no isAuto extra.
        LockActivity lock = openLock(new Intent());
        RadioGroup group = lock.findViewById(R.id.rg_time_limit);
        // With nothing stored, no radio button starts checked.
        assertEquals(View.NO_ID, group.getCheckedRadioButtonId());
        lock.finish();

        // Code 1 is twenty minutes, so the reopened lock should have that button checked.
        LockSettings.setTimeLimit(1);
        lock = openLock(new Intent());
        group = lock.findViewById(R.id.rg_time_limit);
        assertEquals(R.id.rb_twenty_mins, group.getCheckedRadioButtonId());

        group.check(R.id.rb_ten_mins);
        // OK stores the checked button's code, ten minutes being 0, and finishes the lock.
        lock.findViewById(R.id.bt_ok).performClick();
        assertTrue(lock.isFinishing());
        assertEquals(0, LockSettings.getTimeLimit());

        // The count restarts from OK: nothing has happened at 9 minutes, and the auto lock arrives
        // at 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent auto = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), auto.getComponent().getClassName());
        assertTrue(auto.getBooleanExtra("isAuto", false));
    }

    @Test
    public void playTimeCountsFromTheGameStartAndTheAutoLockAsksForARest() {
        // Two hours with no stored limit shows that the timer scheduled nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertNull("no limit stored, no lock", shadowOf(App.getInstance()).getNextStartedActivity());

        LockSettings.setTimeLimit(2);
        // A second game activity restarts the count under the new code 2, which is thirty minutes.
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent auto = shadowOf(App.getInstance()).getNextStartedActivity();
        assertTrue(auto.getBooleanExtra("isAuto", false));

        LockActivity lock = openLock(auto);
        // An auto lock shows the have_rest title rather than verify_title.
        assertEquals(lock.getString(R.string.have_rest),
                ((TextView) lock.findViewById(R.id.tv_title)).getText().toString());
    }
}
