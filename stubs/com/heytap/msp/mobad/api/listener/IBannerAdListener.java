/*
 * Stand-in for the ad SDK's banner ad listener (not the real SDK).
 */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {
    void onAdReady();
}
