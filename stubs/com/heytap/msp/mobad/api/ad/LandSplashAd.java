/*
 * Stand-in for the ad SDK's landscape splash ad (not the real SDK): it fetches nothing, covers
 * the activity with a plain view, reports the ad shown and, a few seconds later, dismissed.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class LandSplashAd extends PlainAd {
    private static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LandSplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        super(activity, "开屏广告", 0xFF0D47A1);
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                destroyAd();
                listener.onAdDismissed();
            }
        }, SHOW_MILLIS);
    }

    @Override
    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        super.destroyAd();
    }
}
