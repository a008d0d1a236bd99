/*
 * Stand-in for the game centre's SDK (not the real SDK): there is no game centre here, so the
 * jump to its leisure page is only logged.
 */
package com.nearme.game.sdk;

import android.util.Log;

public class GameCenterSDK {
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void jumpLeisureSubject() {
        Log.i("GameCenterSDK", "jumpLeisureSubject");
    }
}
