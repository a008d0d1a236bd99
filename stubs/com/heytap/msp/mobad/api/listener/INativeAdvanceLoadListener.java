/*
 * Stand-in for the ad SDK's native ad listener (not the real SDK).
 */
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceLoadListener {
    void onAdSuccess();
}
