/*
 * Stand-in for the ad SDK (not the real SDK): the plain view that fills each stand-in ad. It
 * fetches nothing.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class PlainAd {
    final Activity activity;
    final TextView adView;

    PlainAd(Activity activity, String text, int color) {
        this.activity = activity;
        adView = new TextView(activity);
        adView.setText(text);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(color);
        adView.setGravity(Gravity.CENTER);
        adView.setPadding(24, 24, 24, 24);
    }

    public View getAdView() {
        return adView;
    }

    public void destroyAd() {
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
    }
}
