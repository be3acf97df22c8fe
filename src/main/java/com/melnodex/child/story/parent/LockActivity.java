/*
 * Full-screen lock that hides a settings panel behind a multiplication check. VerifyView reports
 * each answer through onOptionClicked, and a correct answer swaps the check for the time-limit
 * radio group. The group is preloaded from LockSettings. The OK button writes the choice back,
 * finishes the activity and notifies App.
 */
package com.melnodex.child.story.parent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.melnodex.child.story.R;

import org.cocos2dx.javascript.App;

import settings.LockSettings;

public class LockActivity extends Activity implements VerifyView.OptionClickedListener {
    private VerifyView verifyView = null;
    private View settingLayout = null;
    private RadioGroup timeLimitGroup = null;
    @Override
    public void onOptionClicked(boolean isRight) {
        // Wrong answers are ignored here, because VerifyView itself swaps in a new question.
        if (isRight) {
            settingLayout.setVisibility(View.VISIBLE);
            verifyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //验证界面
        setContentView(R.layout.activity_lock);
        verifyView = findViewById(R.id.verifyView);
        verifyView.setOnOptionClickedListener(this);

        settingLayout = findViewById(R.id.ll_setting_time);
        timeLimitGroup = findViewById(R.id.rg_time_limit);

        // Callers that pass isAuto true get the rest-reminder title instead of the layout's
        // default title.
        if (getIntent().getBooleanExtra("isAuto", false)) {
            verifyView.setTitle(R.string.have_rest);
        }

        // Stored values 0, 1 and 2 map to the three radio buttons; any other value leaves none
        // checked.
        switch (LockSettings.getTimeLimit()){
            case 0:
                timeLimitGroup.check(R.id.rb_ten_mins);
                break;
            case 1:
                timeLimitGroup.check(R.id.rb_twenty_mins);
                break;
            case 2:
                timeLimitGroup.check(R.id.rb_thirty_mins);
                break;
        }

        findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1, so no case matches and the stored limit stays
                // as it was.
                switch (timeLimitGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_ten_mins:
                        LockSettings.setTimeLimit(0);
                        break;
                    case R.id.rb_twenty_mins:
                        LockSettings.setTimeLimit(1);
                        break;
                    case R.id.rb_thirty_mins:
                        LockSettings.setTimeLimit(2);
                        break;
                }
                finish();
                App.getInstance().onLockClosed();
            }
        });
    }

    /**
     * Back is swallowed, so the only way out is the OK button, which is reached after a correct
     * answer.
     */
    @Override
    public void onBackPressed() {
        // no back
    }
}
