/*
 * Names the Unity game object and the method names on it that MainActivityBase.sendCallback passes
 * to UnitySendMessage.
 */
package my.shenghe.common.game;

public class UnityGame {
    /** The game object in the Unity scene that receives the callbacks. */
    public static final String GAME_OBJECT = "SDKCallback";
    public static final String CALLBACK_LOGIN = "OnLogin";
    public static final String CALLBACK_LOGOUT = "OnLogout";
    public static final String CALLBACK_OPEN_QUIT_WND = "OnOpenQuitWnd";
}
