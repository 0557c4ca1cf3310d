/*
 * Declares the SDK operations a game activity must supply (sign-in, account switching, payment,
 * role data, exit) and gives it the route back to the Unity game. Every callback goes through
 * sendCallback as a UnitySendMessage to the one callback object in UnityGame. onCreate runs
 * initOnCreate only after the base Activity setup, so subclasses can use a created activity there.
 */
package my.shenghe.common;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import my.shenghe.common.game.UnityGame;

public abstract class MainActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    public abstract void initOnCreate();

    public abstract int getApkPlatformID();

    public abstract void login();

    public abstract void login(String arg0);

    public abstract void changeAccount();

    public abstract void logoutAccount();

    public abstract void pay(String json);

    public abstract void logout();

    public abstract void submitExtendData(String json);

    /**
     * The callback argument is the method name on the UnityGame.GAME_OBJECT object, and msg is its
     * single string argument.
     */
    public void sendCallback(String callback, String msg) {
        UnityPlayer.UnitySendMessage(UnityGame.GAME_OBJECT, callback, msg);
    }

    public void sendOpenQuitWndCallback() {
        sendCallback(UnityGame.CALLBACK_OPEN_QUIT_WND, "");
    }
}
