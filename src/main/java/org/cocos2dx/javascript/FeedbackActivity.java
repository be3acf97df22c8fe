/*
 * The screen's only logic is one click handler. It checks the text, builds a mailto intent and
 * finishes the activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melnodex.base.utils.ToastUtils;
import com.melnodex.child.story.R;

/**
 * A text box and a send button: the text goes to the device's mail app, addressed to the
 * feedback address.
 */
public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final EditText feedbackText = findViewById(R.id.et_feedback);
        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = feedbackText.getText().toString().trim();
                // Text made only of spaces trims to empty, so it gets the warning toast and the
                // screen stays open.
                if (text.isEmpty()) {
                    ToastUtils.show(getString(R.string.feedback_empty));
                    return;
                }
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps. startActivity
                // throws ActivityNotFoundException when none is installed.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + getString(R.string.feedback_email)));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_title));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
                // Finishes right after handing off, whether or not the mail is actually sent.
                finish();
            }
        });
    }
}
