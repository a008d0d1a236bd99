/*
 * Stand-in for the ad SDK's banner ad (not the real SDK): it fetches nothing; loadAd reports the
 * plain view ready.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends PlainAd {
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(activity, "横幅广告", 0xFF6A1B9A);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdReady();
    }
}
