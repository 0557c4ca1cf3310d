/*
 * Logs errors under the WZDebug tag, and drops them while the static isOpenLog switch is false.
 */
package my.shenghe.common.utility;

import android.util.Log;

public class WZDebug {
    public static final String TAG = "WZDebug";
    public static boolean isOpenLog = true;

    public static void LogError(String msg) {
        if (isOpenLog) {
            Log.e(TAG, msg);
        }
    }
}
