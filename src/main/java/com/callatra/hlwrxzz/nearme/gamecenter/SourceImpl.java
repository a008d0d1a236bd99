/*
 * Handles string commands sent from the game layer and forwards them to ad and game-center calls.
 * EgretToSDK first passes the message to the base Source, then reads the integer "cmd" field and
 * dispatches on it. A command of 7 answers the game with "ok". Values that match no case are
 * ignored, and malformed JSON or a missing "cmd" is caught and only logged.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.nearme.game.sdk.GameCenterSDK;
import com.callatra.game.EgretManager;
import com.callatra.game.Source;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceImpl extends Source {
    
    @Override
    public void init(Activity activity) {
        super.init(activity);
    }
    
    @Override
    public void EgretToSDK(String json) {
        super.EgretToSDK(json);
        
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws JSONException when "cmd" is missing or not numeric, which ends in the
            // catch below with no action taken.
            int cmd = jsonObject.getInt("cmd");
            switch (cmd){
                case 1:
                    AdManager.getInstance().showBanner();
                    break;
                case 2:
                    AdManager.getInstance().removeBanner();
                    break;
                case 3:
                    AdManager.getInstance().showVideo();
                    break;
                case 4:
                    AdManager.getInstance().showNativeIcon(gameActivity, 0,250);
                    break;
                case 5:
                    AdManager.getInstance().removeIcon();
                    break;
                case 6:
                    AdManager.getInstance().showNativeAdvance(gameActivity);
                    break;
                case 7:
                    // This sends an acknowledgement back through the same "EgretToSDK" channel
                    // name, with "ok" as its value.
                    EgretManager.getInstance().callToEgret("EgretToSDK", "ok", "");
                break;
                case 10:
                    GameCenterSDK.getInstance().jumpLeisureSubject();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * From Android 9 (P) the long version code is read, and before that the int field. The result
     * is returned as a decimal string, and it stays "0" if the package lookup fails.
     */
    private String getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode + "";
    }
}
