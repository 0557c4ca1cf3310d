/*
 * Lets a shell Application stand in for another one. attachBaseContext loads the named class
 * through the shell's class loader, creates it and gives it the shell's base context. It keeps the
 * result in a static field that getRealApplication returns. Any failure leaves that field null, so
 * callers must check for null before forwarding to it.
 */
package my.shenghe.common.update;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

import my.shenghe.common.utility.WZDebug;

public class WZPatcherHelper {
    private static Application realApplication;

    /** Creates the named application and attaches the shell's base context to it, or leaves none. */
    public static void attachBaseContext(Application shell, String realApplicationName) {
        try {
            // Class.newInstance needs a public no-argument constructor; anything it or the
            // constructor throws ends in the catch below.
            realApplication = (Application) shell.getClassLoader().loadClass(realApplicationName).newInstance();
            // attachBaseContext is protected in ContextWrapper, so it is reached by reflection. It
            // is looked up on ContextWrapper itself because getDeclaredMethod does not search
            // superclasses.
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, shell.getBaseContext());
        } catch (Exception e) {
            // Reset because the failure may come after the instance was already created, for
            // example when the attach call throws.
            realApplication = null;
            WZDebug.LogError("no real application " + realApplicationName + ": " + e);
        }
    }

    public static Application getRealApplication() {
        return realApplication;
    }

    /** The shell forwards onCreate to the real application itself. */
    public static void onCreate() {
    }
}
