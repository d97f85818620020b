/*
 * Stand-in for the Google Mobile Ads banner, which no reachable registry serves: a plain view that
 * shows a grey "Ad" placeholder where the banner goes. It fetches and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub is a TextView, whereas the Google Mobile Ads AdView is a ViewGroup.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and draws a grey Ad label, whereas the real AdView fetches and shows a
     * banner here.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
