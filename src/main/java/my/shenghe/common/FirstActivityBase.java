/*
 * Base launcher activity that calls the subclass's EnterGame right after the standard Activity
 * onCreate has run.
 */
package my.shenghe.common;

import android.app.Activity;
import android.os.Bundle;

public abstract class FirstActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnterGame();
    }

    public abstract void EnterGame();
}
