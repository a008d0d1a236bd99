/*
 * Checks how SplashActivity starts under Robolectric: the consent dialog and its saved "agreement"
 * flag, the policy pages opened from its links, the phone-state permission asked for below API 29,
 * and the timed hand-off from the splash ad to MainActivity. Every test builds a fresh activity
 * through launch, and tests that skip the dialog write the flag through SdCard first.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> launch() {
        // setup runs create, start and resume, so the dialog or permission request is already in
        // place when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static void click(int id) {
        // Clicks the view with this id in the most recent dialog, whichever dialog opened last.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static void assertMainStartedAfterSplashAd(SplashActivity activity) {
        // getNextStartedActivity pops the queue: null here proves MainActivity waits for the
        // splash ad, and the next call sees only what started during the 3 s idle.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeSavesTheFlagAndGoesThroughTheSplashAdToMain() {
        SplashActivity activity = launch().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(R.id.pri_alert_dialog_yes);
        // Agreeing stores the flag, so later launches skip the dialog.
        assertTrue(SdCard.getBoolean(activity, "agreement"));
        assertMainStartedAfterSplashAd(activity);
    }

    @Test
    public void refuseFinishesWithNothingSavedAndTheFlagSkipsTheDialog() {
        SplashActivity activity = launch().get();
        // Refusing finishes the activity without writing the flag, so the flag still reads false.
        click(R.id.pri_alert_dialog_pri);
        assertTrue(activity.isFinishing());
        assertFalse(SdCard.getBoolean(activity, "agreement"));

        SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        // Clears the recorded dialogs so that the null check below sees only the second launch.
        ShadowDialog.reset();
        SplashActivity second = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertMainStartedAfterSplashAd(second);
    }

    @Test
    public void destroyingTheSplashDestroysTheAd() {
        SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        ActivityController<SplashActivity> controller = launch();
        // Destroys the splash before its ad's time runs out; after idling, no start may follow.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void eachPolicyLinkOpensItsPageAndSureClosesOnlyIt() {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(R.id.pri_alert_dialog_message);
        Spanned text = (Spanned) message.getText();
        // The clickable spans of the consent text, in text order: the first opens the agreement
        // page and the second the privacy page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] pages = {"https://policy.example/private/agreement", "https://policy.example/private/privacy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            Dialog page = ShadowDialog.getLatestDialog();
            WebView web = page.findViewById(R.id.priv_web);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            // The page dialog's button closes that dialog alone and leaves consent open for the
            // next link.
            click(R.id.sure);
            assertFalse(page.isShowing());
            assertTrue(consent.isShowing());
        }
    }

    @Test
    public void belowApi29ThePhoneStatePermissionIsAskedFor() {
        // Forces the reported platform level to 28 to reach the permission branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        SplashActivity activity = launch().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Drops anything already queued, so that the helper's first null check sees only starts
        // after the grant.
        shadowOf(activity).clearNextStartedActivities();

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertMainStartedAfterSplashAd(activity);
    }

    @Test
    public void deniedPermissionShowsTheToastAndOpensTheAppSettings() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        SplashActivity activity = launch().get();
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        for (int[] results : new int[][] {{PackageManager.PERMISSION_DENIED}, {}}) {
            // Reset in each round so the latest toast is the one from this round.
            ShadowToast.reset();
            // Code 1 matches CheckPermissionActivity's REQUEST_CODE; the empty result array is the
            // interrupted request, which counts as denied.
            activity.onRequestPermissionsResult(1, permissions, results);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少SDK运行必须的读取手机空间权限"));
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + activity.getPackageName(), settings.getDataString());
            // A denial opens the app's settings page but keeps the splash open.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void permissionGrantedBeforeGoesStraightToTheSplashAd() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // Grants the permission up front, so no request is recorded and the flow goes straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SdCard.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        SplashActivity activity = launch().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertMainStartedAfterSplashAd(activity);
    }
}
