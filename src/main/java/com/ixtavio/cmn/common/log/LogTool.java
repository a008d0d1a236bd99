/*
 * Thin static wrappers that pass a tag, a message and an optional throwable to Android's debug
 * log.
 */
package com.ixtavio.cmn.common.log;

import android.util.Log;

public class LogTool {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }
}
