/*
 * Main game activity. It records itself in the static Instance, starts the app's play-time count
 * on each creation, and places an AdMob banner on request.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity Instance;

    private AdView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        // Each new game activity restarts the count and drops any lock already pending.
        App.getInstance().startPlayTimer();
    }

    /**
     * Places the banner at the bottom or top of the game with the given margins in pixels; a
     * later call moves the same banner.
     */
    public void showBanner(final boolean bottom, final int leftMargin, final int topMargin) {
        // Work moves to the UI thread because callers may come from other threads, and views must
        // be touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        bottom ? Gravity.BOTTOM : Gravity.TOP);
                lp.leftMargin = leftMargin;
                lp.topMargin = topMargin;
                // Only the first call creates and loads the banner; later calls just change its
                // layout, so at most one banner exists.
                if (bannerView == null) {
                    bannerView = new AdView(AppActivity.this);
                    bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    addContentView(bannerView, lp);
                    bannerView.loadAd(new AdRequest.Builder().build());
                } else {
                    bannerView.setLayoutParams(lp);
                }
            }
        });
    }

    public void finishGame() {
        finish();
    }
}
