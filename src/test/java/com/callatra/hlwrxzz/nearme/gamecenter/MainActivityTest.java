/*
 * Drives MainActivity under Robolectric. setup starts the game and the splash. Messages sent into
 * the engine's "EgretToSDK" interface reach the game's bridge, and their effects are read back as
 * views in the content frame, dialogs, messages sent to the game and log lines.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ViewGroup content;

    @Before
    public void startGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The frame that setContentView fills; the engine's root layout is its one child, so each
        // ad view shows as an extra child.
        content = activity.findViewById(android.R.id.content);
    }

    private static void game(String message) {
        // Calls the handler that EgretManager registered under this name, as the game's script
        // would.
        EgretNativeAndroid.callFromGame("EgretToSDK", message);
    }

    @Test
    public void splashCoversTheGameIgnoresBackAndEndsOnceAfterTwoSeconds() {
        assertEquals(1, content.getChildCount());
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash instanceof SplashDialog);
        assertTrue(splash.isShowing());
        // Sends both halves of a Back press, to show that the splash ignores it.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // After 1900 ms of simulated main-looper time the splash must still cover the game.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertTrue(splash.isShowing());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(splash.isShowing());
        // The dismiss listener set in MainActivity logs under this tag, so one entry means it
        // fired exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").size());
    }

    @Test
    public void gameMessagesDoTheirJobs() {
        game("{\"cmd\":1}");
        // Command 1 adds one view and command 2 removes it again.
        assertEquals(2, content.getChildCount());
        game("{\"cmd\":2}");
        assertEquals(1, content.getChildCount());

        game("{\"cmd\":4}");
        View icon = content.getChildAt(1);
        assertEquals(0f, icon.getX(), 0f);
        // Command 4 places its view at x 0, y 250.
        assertEquals(250f, icon.getY(), 0f);
        game("{\"cmd\":5}");
        assertEquals(1, content.getChildCount());

        Dialog before = ShadowDialog.getLatestDialog();
        game("{\"cmd\":3}");
        Dialog video = ShadowDialog.getLatestDialog();
        // Command 3 must open a new dialog rather than leave the splash as the latest.
        assertNotSame(before, video);
        assertTrue(video.isShowing());
        game("{\"cmd\":6}");
        assertNotSame(video, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        game("{\"cmd\":7}");
        // Command 7 sends one message back to the game.
        assertEquals("EgretToSDK:ok", EgretNativeAndroid.sentToGame().get(0));
        game("{\"cmd\":10}");
        assertEquals("jumpLeisureSubject", ShadowLog.getLogsForTag("GameCenterSDK").get(0).msg);
    }

    @Test
    public void unlistedCommandsAndBadMessagesChangeNothing() {
        Dialog before = ShadowDialog.getLatestDialog();
        for (String message : new String[] {"{\"cmd\":8}", "not json", "{\"type\":1}"}) {
            game(message);
        }
        // An unknown command, text that is not JSON and JSON without cmd all leave views, dialogs,
        // sent messages and logs as setup left them.
        assertEquals(1, content.getChildCount());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(EgretNativeAndroid.sentToGame().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("GameCenterSDK").isEmpty());
    }
}
