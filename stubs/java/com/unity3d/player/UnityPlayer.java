// Stand-in for the Unity engine's UnityPlayer: a message to the game is written to the log.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Only logs the call under the tag Unity; real Unity delivers it to the named game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
