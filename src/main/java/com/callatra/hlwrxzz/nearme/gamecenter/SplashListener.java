/*
 * Callback through which SplashDialog reports that its timed display has ended and the dialog has
 * been dismissed.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

public interface SplashListener {
    
    void onSplashDismiss();
}
