/*
 * Runs the launch sequence: consent, permission, splash ad, then the main screen. A stored
 * "agreement" flag skips the consent dialog on later launches. Below Android 10 the phone-state
 * permission is requested first, and the inherited callbacks onGrantedAll and onDenied carry the
 * flow on. The splash ad's dismissal and both failure callbacks all lead to startMain, which opens
 * MainActivity and finishes this screen.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashActivity extends CheckPermissionActivity {

    private final static String TAG = "SplashActivity";

    /**
     * This is kept in a field so onDestroy can release the ad.
     */
    private LandSplashAd landSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        if (!SdCard.getBoolean(this,"agreement")) {
            PrivateService privateService = new PrivateService(this, new TermsofServiceListener() {
                @Override
                public void onAgree() {
                    // The flag is saved before moving on, so the consent dialog is not shown again
                    // on later launches.
                    SdCard.putBoolean(SplashActivity.this,"agreement",true);
                    checkPermission();
                }

                @Override
                public void onCancel() {
                    // Refusing the terms closes the app's entry screen without showing the ad or
                    // the main screen.
                    finish();
                }
            });
            privateService.showPrivate();
        } else {
            checkPermission();
        }
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The result comes back through onGrantedAll or onDenied.
            requestRunTimePermission(Manifest.permission.READ_PHONE_STATE);
        } else {
            /* Android 10 及以上不再申请该权限，直接展示开屏广告 */
            showSplash();
        }
    }

    @Override
    public void onGrantedAll() {
        showSplash();
    }

    @Override
    public void onDenied() {
        // After this message the user is sent to the app's system settings page. No splash is
        // shown here, so the flow stays on this screen until the user acts.
        Toast.makeText(this, "应用缺少SDK运行必须的读取手机空间权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void showSplash() {
        ISplashAdListener iSplashAdListener = new ISplashAdListener() {
            @Override
            public void onAdDismissed() {
                startMain();
            }

            @Override
            public void onAdFailed(String s) {
                // 广告加载失败，直接进入主界面
                startMain();
            }

            @Override
            public void onAdFailed(int code, String message) {
                Log.w(TAG, "onAdFailed: 开屏广告出现错误，错误原因" +message + "错误码---->" +code);
                startMain();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdShow(String s) {

            }

            @Override
            public void onAdClick() {

            }
        };
        SplashAdParams splashAdParams = new SplashAdParams.Builder().build();
        // Building the ad starts it. The listener's dismissal or failure callbacks are the only
        // path to the main screen; the show and click callbacks do nothing.
        landSplashAd = new LandSplashAd(this, "YOUR_SPLASH_POS_ID", iSplashAdListener, splashAdParams);
    }

    private void startMain() {
        startActivity(new Intent(this,MainActivity.class));
        // Finishing here removes the splash from the back stack, so pressing back in MainActivity
        // does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (landSplashAd != null) {
            landSplashAd.destroyAd();
        }
    }
}
