package cn.velvirio.pickupmoneynet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储. Strings in the app's "share" preferences; init must have run once before any get or put.
 */
public class YySavePreference {

    private static final String FILE_NAME = "share";
    private static SharedPreferences sp;

    /**
     * Keeps the preferences only, never the Context passed (it is often an Activity).
     */
    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or "" when the key is absent
     */
    public static String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * A null value removes the key.
     */
    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
