/*
 * Sends info and debug messages to android.util.Log only while a static flag, set by initialize,
 * is true; otherwise every call is dropped.
 */
package top.ralvozo.hxaitianqi.util;

import android.util.Log;

/**
 * 日志工具，initialize(true) 之后才输出到 Android 日志
 */
public class JLog {
    /**
     * Static, so one initialize call decides logging for the whole process.
     */
    private static boolean debug = false;

    public static void initialize(boolean isDebug) {
        debug = isDebug;
    }

    public static void logi(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        logi(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
