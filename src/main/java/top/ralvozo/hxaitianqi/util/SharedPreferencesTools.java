/*
 * Keeps a first-launch flag in a private preferences file. A missing key counts as the first start
 * until setAppFirstStartFalse writes false.
 */
package top.ralvozo.hxaitianqi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesTools {
    public static final String PREF_NAME = "shared_config";

    /**
     * 判断是否是第一次启动
     */
    public static boolean appIsFirstStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The default true means a fresh install, or cleared app data, reads as the first start.
        boolean appIsFirstStart = sp.getBoolean("APP_IS_FIRST_START", true);
        if (appIsFirstStart){//第一次启动程序
            return true;
        }
        return false;
    }
    /**
     * 设置：APP程序非第一次启动
     */
    public static void setAppFirstStartFalse(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply writes asynchronously, but the in-memory value changes at once, so an
        // appIsFirstStart call right after returns false.
        sp.edit().putBoolean("APP_IS_FIRST_START", false).apply();
    }
}
