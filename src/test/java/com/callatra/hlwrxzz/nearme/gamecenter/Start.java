package com.callatra.hlwrxzz.nearme.gamecenter;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, as the launcher would, and prints what the screen
 * shows. The README's start command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), launch).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.pri_alert_dialog_message, R.id.pri_alert_dialog_pri, R.id.pri_alert_dialog_yes}) {
            System.out.println(((TextView) dialog.findViewById(id)).getText());
        }
    }
}
