package com.callatra.hlwrxzz.nearme.gamecenter;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for the permissions not granted yet, then calls onGrantedAll when all are
 * granted, else onDenied.
 */
public abstract class CheckPermissionActivity extends Activity {

    private static final int REQUEST_CODE = 1;

    public void requestRunTimePermission(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGrantedAll();
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back with no results and counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onGrantedAll();
        } else {
            onDenied();
        }
    }

    public abstract void onGrantedAll();

    public abstract void onDenied();
}
