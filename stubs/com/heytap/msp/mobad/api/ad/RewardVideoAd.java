/*
 * Stand-in for the ad SDK's rewarded video ad (not the real SDK): it fetches nothing; loadAd
 * reports it ready and showAd shows the plain view full screen until Back closes it.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd extends PlainAd {
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        super(activity, "视频广告", 0xFFBF360C);
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdSuccess();
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView);
        dialog.show();
    }
}
