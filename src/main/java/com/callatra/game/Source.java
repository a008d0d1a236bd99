package com.callatra.game;

import android.app.Activity;
import android.util.Log;

/**
 * The game's bridge to the SDKs: init keeps the game's activity, and each message that the game
 * sends through the engine arrives at EgretToSDK.
 */
public class Source {
    protected Activity gameActivity;

    public void init(Activity activity) {
        gameActivity = activity;
    }

    public void EgretToSDK(String json) {
        Log.d("Source", "EgretToSDK: " + json);
    }
}
