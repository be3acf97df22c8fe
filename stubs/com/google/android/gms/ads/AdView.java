/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and whose ad service is not
 * rebuilt: the banner view, a plain placeholder that shows the word "Ad" once loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 204, 0));
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setContentDescription(adUnitId);
    }
}
