/*
 * Stand-in for the Egret native engine (not the real engine): it runs no game. It gives the
 * activity a plain view, keeps the calls that the game can make (callFromGame plays the game's
 * part), and keeps what is sent to the game (sentToGame reads it).
 */
package org.egret.egretnativeandroid;

import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {
    private static EgretNativeAndroid current;
    private final FrameLayout rootLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final List<String> sent = new ArrayList<>();

    public EgretNativeAndroid(Context context) {
        rootLayout = new FrameLayout(context);
        rootLayout.setBackgroundColor(0xFF263238);
        current = this;
    }

    public boolean initialize(String gameUrl) {
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        sent.add(name + ":" + message);
    }

    /** The game's side: the engine started last makes the game's named call. */
    public static void callFromGame(String name, String message) {
        INativePlayer.INativeInterface callback = current.interfaces.get(name);
        if (callback != null) {
            callback.callback(message);
        }
    }

    /** The game's side: what the engine started last has sent to the game, as "name:message". */
    public static List<String> sentToGame() {
        return current.sent;
    }
}
