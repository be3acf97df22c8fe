/*
 * Reads both extras once, in onCreate. A missing "title" leaves the text empty.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.melnodex.child.story.R;

/**
 * Shows the "title" extra and loads the "url" extra.
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Loads with the WebView's default settings, under which JavaScript stays off.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
