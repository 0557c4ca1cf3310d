/*
 * Eagerly built singleton whose Init moves from the calling launcher activity to the given main
 * activity class.
 */
package my.shenghe.common.update;

import android.app.Activity;
import android.content.Intent;

public class HotUpdateMgr {
    private static final HotUpdateMgr instance = new HotUpdateMgr();

    public static HotUpdateMgr getInstance() {
        return instance;
    }

    /** Starts the game's main activity and closes the launcher. */
    public void Init(Activity activity, Class<?> mainActivityClass, String gameName) {
        activity.startActivity(new Intent(activity, mainActivityClass));
        // Finishing after starting keeps the launcher off the back stack, so Back from the game
        // does not return to it.
        activity.finish();
    }
}
