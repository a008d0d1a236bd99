package com.callatra.game;

import android.app.Activity;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

/**
 * Owns the engine that runs the game: the game's call "EgretToSDK" reaches the Source, and
 * callToEgret sends to the game's named call.
 */
public class EgretManager {
    private static final String GAME_URL = "game/index.html";
    private static EgretManager instance;
    private EgretNativeAndroid nativeAndroid;

    public static synchronized EgretManager getInstance() {
        if (instance == null) {
            instance = new EgretManager();
        }
        return instance;
    }

    /** Starts the game in the activity, with source as its bridge. */
    public void startGame(Activity activity, final Source source) {
        nativeAndroid = new EgretNativeAndroid(activity);
        nativeAndroid.initialize(GAME_URL);
        nativeAndroid.setExternalInterface("EgretToSDK", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                source.EgretToSDK(message);
            }
        });
        activity.setContentView(nativeAndroid.getRootFrameLayout());
    }

    /** Sends message, followed by data, to the game's call named name. */
    public void callToEgret(String name, String message, String data) {
        nativeAndroid.callExternalInterface(name, message + data);
    }
}
