/*
 * Game activity that links the game layer to a channel SDK. Requests from the base class (login,
 * logout, account change, pay, role upload, quit) become SdkFunction calls, with the game's JSON
 * mapped onto the key names that SDK takes. SDK results come back through the ChannelSdkContext
 * callback set in onCreate and go to the game through sendCallback. The overridden lifecycle,
 * launch, configuration and focus events call super first and then pass the activity to
 * ChannelSdkContext. Touch events go the other way round.
 */
package com.tencent.tmgp.longchengjue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.talvalio.sdk.ChannelSdk;
import com.talvalio.sdk.ChannelSdkContext;
import com.talvalio.sdk.SdkFunction;
import com.talvalio.sdk.callback.ExitListener;

import java.util.HashMap;
import java.util.Map;

import my.shenghe.common.MainActivityBase;
import my.shenghe.common.data.WZGameData;
import my.shenghe.common.data.WZPayData;
import my.shenghe.common.def.AndroidInfo;
import my.shenghe.common.game.UnityGame;

import org.json.JSONObject;

public class MainActivity extends MainActivityBase {

    @Override
    public void initOnCreate() {
        // The WebView is created with this activity as context, and no reference to it is kept.
        new WebView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化渠道后台
        ChannelSdkContext.init(this, (code, msg, data) -> {
            // Code 0 forwards a login to the game, code 7 forwards a logout, and any other code is
            // ignored.
            switch (code) {
                case 0:
                    //登录
                    JSONObject o = (JSONObject) SdkFunction.getLoginData().get("content");
                    JSONObject json = new JSONObject();
                    try {
                        // The game receives an empty userid, so only the token identifies the
                        // login.
                        json.put("userid", "");
                        json.put("token", o.getString("token"));
                        sendCallback(UnityGame.CALLBACK_LOGIN, json.toString());
                    } catch (Exception e) {

                    }
                    break;
                case 7:
                    //注销退出登录
                    sendCallback(UnityGame.CALLBACK_LOGOUT, null);
                    break;
                default:
                    break;
            }
        });
        //初始化小渠道
        ChannelSdk.getInstance().initMainActivity(this);
    }

    /**
     * Each lifecycle hook below calls super first and then passes the same activity to
     * ChannelSdkContext.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // do not remove me!
        ChannelSdkContext.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // do not remove me!
        ChannelSdkContext.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // do not remove me!
        ChannelSdkContext.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // do not remove me!
        ChannelSdkContext.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // do not remove me!
        ChannelSdkContext.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // do not remove me!
        ChannelSdkContext.onDestroy(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // do not remove me!
        ChannelSdkContext.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // do not remove me!
        ChannelSdkContext.onNewIntent(this, intent);
    }

    /**
     * Each launch override lets super start the activity before ChannelSdkContext is told about
     * it.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        ChannelSdkContext.startActivityForResult(this, intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ChannelSdkContext.startActivityForResult(this, intent, requestCode, options);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        ChannelSdkContext.startActivity(this, intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        ChannelSdkContext.startActivity(this, intent, options);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ChannelSdkContext.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ChannelSdkContext.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The SDK sees the event before normal dispatch. Its own result is not used, so the return
        // value is always the base dispatch result.
        ChannelSdkContext.dispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getApkPlatformID() {
        // Returns the value set in HTApplication.attachBaseContext.
        return AndroidInfo.PlatformID;
    }

    /**
     * 调用SdkFunction.login(this)
     */
    @Override
    public void login() {
        SdkFunction.login(this);
    }

    @Override
    public void login(String arg0) {

    }

    /**
     * 调用SdkFunction.logout()
     */
    @Override
    public void changeAccount() {
        // Changing account and logging out of the account both map to the same SDK logout.
        SdkFunction.logout();
    }

    /**
     * 调用SdkFunction.logout()
     */
    @Override
    public void logoutAccount() {
        SdkFunction.logout();
    }

    /**
     * 组装支付参数并调用SdkFunction.pay()
     */
    @Override
    public void pay(String json) {
        // Every field below is copied unchanged from the parsed payment data, except pt_uid.
        WZPayData payData = WZPayData.ParsePayData(json);
        JSONObject sdkData = new JSONObject();
        try {
            // substring(3) drops the first three characters, so "abc1024" becomes "1024". An id
            // shorter than three characters throws, the catch prints it, and pay is never called.
            sdkData.put("pt_uid", payData.app_User_Id_Game.substring(3));
            sdkData.put("role_id", payData.game_Role_Id);
            sdkData.put("server_id", payData.sid);
            sdkData.put("order", payData.app_order_Id);
            sdkData.put("amount", payData.amount);
            sdkData.put("product_id", payData.product_Id);
            sdkData.put("role_name", payData.app_user_Name);
            sdkData.put("server_name", payData.serverName);
            sdkData.put("product_name", payData.product_name);
            sdkData.put("extend", payData.app_Ext1);
            sdkData.put("notify_url", payData.notify_Uri);
            sdkData.put("sign", payData.sign);
            SdkFunction.pay(sdkData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渠道有退出界面时调用SdkFunction.exit()，否则打开游戏的退出窗口
     */
    @Override
    public void logout() {
        // When the channel has its own exit dialog, confirming it ends the process with
        // System.exit(0) and cancelling does nothing. Otherwise the game's own quit window is
        // opened.
        if (SdkFunction.isChannelExit()) {
            SdkFunction.exit(new ExitListener() {
                @Override
                public void onConfirm() {
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            sendOpenQuitWndCallback();
        }
    }

    /**
     * 上传角色通知渠道后台
     */
    @Override
    public void submitExtendData(String json) {
        WZGameData arguments = WZGameData.ParsegameData(json);
        // Keys follow the SDK's role fields, and the balance fields and turn_level are always sent
        // as "0".
        Map userInfo = new HashMap();
        userInfo.put("server_id", arguments.serverID);
        userInfo.put("server_name", arguments.serverName);
        userInfo.put("role_id", arguments.roleID);
        userInfo.put("role_name", arguments.roleName);
        userInfo.put("level", arguments.roleLevel);
        userInfo.put("balanceid", "0");
        userInfo.put("balancename", "0");
        userInfo.put("balancenum", "0");
        userInfo.put("vip", arguments.vipLevel);
        userInfo.put("power", arguments.rolePower);
        userInfo.put("gender", arguments.gender);
        userInfo.put("professionid", arguments.professionID);
        userInfo.put("profession", arguments.profession);
        userInfo.put("turn_level", "0");
        userInfo.put("type", arguments.dataType);
        //工会数据
        userInfo.put("partyid", arguments.gangID);
        userInfo.put("partyname", arguments.gangName);
        SdkFunction.uploadRole(userInfo);
    }
}
