/*
 * Stand-in for the ad SDK's rewarded video ad listener (not the real SDK).
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();
}
