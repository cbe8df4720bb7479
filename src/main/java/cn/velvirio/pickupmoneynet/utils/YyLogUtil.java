package cn.velvirio.pickupmoneynet.utils;

import android.util.Log;

/**
 * 日志工具. Any message is logged as String.valueOf(msg), so null and numbers are fine.
 */
public class YyLogUtil {

    private static final String TAG = "TAG";

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
