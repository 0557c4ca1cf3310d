// Stand-in for the channel SDK's entry point.
package com.talvalio.sdk;

import android.app.Activity;
import android.content.Context;

import com.talvalio.sdk.config.Configurationer;

public class ChannelSdk {
    private static final ChannelSdk instance = new ChannelSdk();

    public static ChannelSdk getInstance() { return instance; }

    public void init(Context context) {
        try {
            Configurationer.getInstance().load(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getSdkVersion() { return "1.0.0"; }

    public void initMainActivity(Activity activity) {}
}
