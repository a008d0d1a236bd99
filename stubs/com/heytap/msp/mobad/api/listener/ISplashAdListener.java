/*
 * Stand-in for the ad SDK's splash ad listener (not the real SDK).
 */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdDismissed();

    void onAdFailed(String s);

    void onAdFailed(int code, String message);

    void onAdShow();

    void onAdShow(String s);

    void onAdClick();
}
