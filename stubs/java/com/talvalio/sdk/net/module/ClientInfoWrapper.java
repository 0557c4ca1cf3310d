// Stand-in for the channel SDK's client info, sent with each request.
package com.talvalio.sdk.net.module;

import android.content.Context;

public class ClientInfoWrapper {
    public static String packageName, versionName;

    public static void init(Context context) {
        packageName = context.getPackageName();
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            versionName = null;
        }
    }
}
