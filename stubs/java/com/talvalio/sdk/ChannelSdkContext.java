// Stand-in for the channel SDK's activity hooks: keeps the activity and the game's listener;
// the forwarded events need nothing here.
package com.talvalio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.talvalio.sdk.callback.SdkResultListener;

public class ChannelSdkContext {
    static Activity activity;
    static SdkResultListener listener;

    public static void init(Activity a, SdkResultListener l) {
        activity = a;
        listener = l;
    }

    public static void onStart(Activity a) {}

    public static void onRestart(Activity a) {}

    public static void onResume(Activity a) {}

    public static void onPause(Activity a) {}

    public static void onStop(Activity a) {}

    public static void onDestroy(Activity a) {}

    public static void onActivityResult(Activity a, int request, int result, Intent data) {}

    public static void onNewIntent(Activity a, Intent i) {}

    public static void startActivityForResult(Activity a, Intent i, int request) {}

    public static void startActivityForResult(Activity a, Intent i, int request, Bundle b) {}

    public static void startActivity(Activity a, Intent i) {}

    public static void startActivity(Activity a, Intent i, Bundle b) {}

    public static void onConfigurationChanged(Activity a, Configuration c) {}

    public static void onWindowFocusChanged(Activity a, boolean hasFocus) {}

    public static boolean dispatchTouchEvent(Activity a, MotionEvent e) { return false; }
}
