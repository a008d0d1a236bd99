/*
 * Stand-in for the ad SDK's splash ad parameters (not the real SDK): none are kept.
 */
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {

    public static class Builder {
        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
