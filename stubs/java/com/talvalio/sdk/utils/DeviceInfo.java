// Stand-in for the channel SDK's device info.
package com.talvalio.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    private final Context context;

    private DeviceInfo(Context context) { this.context = context; }

    public static DeviceInfo instance(Context context) { return new DeviceInfo(context); }

    public String getMeid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
