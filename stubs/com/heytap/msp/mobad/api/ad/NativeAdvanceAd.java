/*
 * Stand-in for the ad SDK's native ad (not the real SDK): it fetches nothing; loadAd reports the
 * plain view ready.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;

public class NativeAdvanceAd extends PlainAd {
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Activity activity, String posId, INativeAdvanceLoadListener listener) {
        super(activity, "原生广告", 0xFF00695C);
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdSuccess();
    }
}
