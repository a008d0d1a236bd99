package com.callatra.hlwrxzz.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.callatra.game.EgretManager;

/**
 * The game screen: the game runs in the engine with SourceImpl as its bridge, covered by the
 * splash dialog while it starts.
 */
public class MainActivity extends Activity {

    private final static String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SourceImpl source = new SourceImpl();
        source.init(this);
        AdManager.getInstance().init(this);
        EgretManager.getInstance().startGame(this, source);

        SplashDialog splashDialog = new SplashDialog(this);
        splashDialog.setListener(new SplashListener() {
            @Override
            public void onSplashDismiss() {
                Log.i(TAG, "onSplashDismiss");
            }
        });
        splashDialog.showSplash();
    }
}
