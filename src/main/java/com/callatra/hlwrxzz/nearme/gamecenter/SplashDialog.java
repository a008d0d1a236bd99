/*
 * Shows a full-screen dialog for a fixed 2 seconds and then reports its end to a SplashListener.
 * showSplash shows the dialog and posts message 0 to a main-looper handler. Message 0 schedules
 * message 1 after 2000 ms, and message 1 dismisses the dialog and calls the listener. setListener
 * must be called before that delay ends, because the listener is called without a null check.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

public class SplashDialog extends Dialog{

    private Handler mSplashHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clearing other pending 0 messages before scheduling means repeated
                    // showSplash calls still produce a single 2-second timer.
                    mSplashHandler.removeMessages(0);
                    mSplashHandler.sendEmptyMessageDelayed(1, 2000);
                    break;

                case 1:
                    // Removing both message kinds first ensures no stray timer dismisses the
                    // dialog or notifies the listener a second time.
                    mSplashHandler.removeMessages(0);
                    mSplashHandler.removeMessages(1);
                    dismiss();
                    listener.onSplashDismiss();
                    break;
                default:
                    break;
            }
        }

    };
    private SplashListener listener;
    public SplashDialog(Context context) {
        super(context, R.style.Splash);
    }

    public void showSplash() {
        show();
        mSplashHandler.sendEmptyMessage(0);
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_dialog);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed, so the user cannot close the splash before the timer ends.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
