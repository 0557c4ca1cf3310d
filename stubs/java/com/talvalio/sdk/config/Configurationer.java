// Stand-in for the channel SDK's settings, read from the app's assets.
package com.talvalio.sdk.config;

import android.content.Context;

import com.talvalio.sdk.constant.UrlHome;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configurationer {
    public static final String FILE = "talvalio_sdk.properties";
    private static final Configurationer instance = new Configurationer();
    public final Properties settings = new Properties();

    public static Configurationer getInstance() { return instance; }

    public static Configurationer getChannelConf() { return instance; }

    public void load(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(FILE)) {
            settings.load(in);
        }
        UrlHome.LOGIN_REPORT = settings.getProperty("server") + "/sdk/login/report";
    }

    public String getGame_appid() { return settings.getProperty("game_appid"); }

    public String getChannel_id() { return settings.getProperty("channel_id"); }

    public String getSdkchannel() { return settings.getProperty("sdkchannel"); }

    public String getPackage_id() { return settings.getProperty("package_id"); }

    public String getAd_id() { return settings.getProperty("ad_id"); }

    public boolean isReport() { return Boolean.parseBoolean(settings.getProperty("report")); }
}
