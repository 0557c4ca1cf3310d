/*
 * When the game is entered, sets the default package name and hands this activity, MainActivity
 * and a fixed string to the hot-update manager.
 */
package com.tencent.tmgp.longchengjue;

import my.shenghe.common.FirstActivityBase;
import my.shenghe.common.def.AndroidInfo;
import my.shenghe.common.update.HotUpdateMgr;

public class FirstActivity extends FirstActivityBase {

    @Override
    public void EnterGame() {
        // 自定义包名
        AndroidInfo.DefaultPackname = "com.tencent.tmgp.longchengjue";
        // 自定义主游戏Acticity类
        HotUpdateMgr.getInstance().Init(this, MainActivity.class, "yinghe_jiuyou");
    }
}
