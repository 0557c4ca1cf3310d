/*
 * Application that installs MultiDex, sets platform values and forwards startup to a second
 * Application, which WZPatcherHelper loads by class name. attachBaseContext fills realApplication,
 * and onCreate calls it after the channel SDK and the patcher have run.
 */
package com.tencent.tmgp.longchengjue;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.webkit.WebSettings;

import com.talvalio.sdk.ChannelSdk;
import com.jw.sdk.TalvaLioApplication;

import my.shenghe.common.def.AndroidInfo;
import my.shenghe.common.update.WZPatcherHelper;
import my.shenghe.common.utility.WZDebug;

public class HTApplication extends TalvaLioApplication {
    public String realApplicationName = "com.tencent.tmgp.longchengjue.MYApplication";
    Application realApplication;


    /**
     * 先于第一个Activity调用，这时无论是大小系统都没有加载完毕，所以应该是全游戏最早调用的函数
     *
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Read back by MainActivity.getApkPlatformID.
        AndroidInfo.PlatformID = 16;
        //该方法用来主动加载第 2 个及更多的 dex 文件。使得64k限制真正意义上被解开了
        MultiDex.install(this);
        WZDebug.isOpenLog = false;
        WZPatcherHelper.attachBaseContext(this, realApplicationName);
        realApplication = WZPatcherHelper.getRealApplication();
    }

    /**
     * 在App创建时
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ChannelSdk.getInstance().init(this);
        WZPatcherHelper.onCreate();
        // Null when the helper returned no application, and forwarding is then skipped.
        if (realApplication != null) {
            realApplication.onCreate();
        }
        // The returned user-agent string is not kept.
        WebSettings.getDefaultUserAgent(this);
    }

}
