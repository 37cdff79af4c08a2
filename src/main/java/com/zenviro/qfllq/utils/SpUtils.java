/*
 * Reads and writes values in one private preferences file named config, opened from the given
 * context on each call.
 */
package com.zenviro.qfllq.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SpUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key yields an empty string, not null.
        return sp(context).getString(key, "");
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk in the background, but the next read in the same process already
        // sees the new value.
        sp(context).edit().putInt(key, value).apply();
    }
}
