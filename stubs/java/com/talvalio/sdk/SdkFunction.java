// Stand-in for the channel SDK's sign-in and billing: a guest sign-in, and pay always unpaid.
package com.talvalio.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.event.LoginEventHandler;
import com.talvalio.sdk.utils.DeviceInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SdkFunction {
    public static final String TAG = "TalvaLioSdk";
    private static final Map<String, Object> loginData = new HashMap<>();

    /** Signs in this device's guest account with a fresh token and reports the login. */
    public static void login(Context context) {
        String account = "guest_" + DeviceInfo.instance(context).getMeid();
        JSONObject content = new JSONObject(Map.of("account", account, "token", UUID.randomUUID().toString()));
        loginData.put("content", content);
        LoginEventHandler.reportActive(context, account);
        ChannelSdkContext.listener.onResult(0, "login", content.toString());
    }

    public static Map<String, Object> getLoginData() { return loginData; }

    public static void logout() {
        loginData.clear();
        ChannelSdkContext.listener.onResult(7, "logout", null);
    }

    public static void pay(JSONObject order) {
        Log.i(TAG, "pay " + order);
        ChannelSdkContext.listener.onResult(3, "unpaid", order.toString());
    }

    public static void uploadRole(Map role) { Log.i(TAG, "uploadRole " + role); }

    public static boolean isChannelExit() {
        return Boolean.parseBoolean(Configurationer.getInstance().settings.getProperty("channel_exit"));
    }

    public static void exit(ExitListener listener) {
        new AlertDialog.Builder(ChannelSdkContext.activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> listener.onConfirm())
                .setNegativeButton("Cancel", (d, w) -> listener.onCancel()).show();
    }
}
