/*
 * Passes each message straight to Android's Log at debug level under the given tag.
 */
package com.ixnetia.initmanager.Utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
