/*
 * Robolectric tests of app startup. They check that the HTApplication built from the manifest
 * hands its base context and onCreate to a real application named by class, and that it skips a
 * class it cannot load. They also check that launching the package runs FirstActivity, which
 * finishes and starts MainActivity. RealApp is a minimal application that only records that
 * onCreate ran.
 */
package com.tencent.tmgp.longchengjue;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.*;

import my.shenghe.common.def.AndroidInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    public static class RealApp extends Application {
        boolean created;

        @Override
        public void onCreate() { created = true; }
    }

    @Test
    public void manifestApplicationHandsOnToTheRealOne() {
        HTApplication app = (HTApplication) RuntimeEnvironment.getApplication();
        assertEquals(16, AndroidInfo.PlatformID);
        assertTrue(app.realApplication instanceof MYApplication);
        // The same base context object shows that the real application was attached to the shell's
        // context rather than given its own.
        assertSame(app.getBaseContext(), app.realApplication.getBaseContext());
    }

    /**
     * Builds an HTApplication outside Android's startup, so attachBaseContext and onCreate are
     * called by hand, in the order the system uses.
     */
    private static HTApplication start(String realApplicationName) {
        HTApplication app = new HTApplication();
        app.realApplicationName = realApplicationName;
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    @Test
    public void realApplicationGetsOnCreateAndAMissingOneIsSkipped() {
        assertTrue(((RealApp) start(RealApp.class.getName()).realApplication).created);
        // A class that cannot be loaded leaves realApplication null instead of failing startup.
        assertNull(start("com.tencent.tmgp.longchengjue.NoSuchApp").realApplication);
    }

    /** The launch as Android does it; the README's start command runs it. */
    @Test
    public void launcherEntersTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println(app.getClass().getSimpleName() + " created");
        // The launch intent resolves the package's launcher activity, as Android does when the app
        // icon is tapped.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        System.out.println("FirstActivity started");
        assertEquals("com.tencent.tmgp.longchengjue", AndroidInfo.DefaultPackname);
        assertTrue(first.isFinishing());
        // The shadow records FirstActivity's startActivity instead of launching it, so
        // MainActivity is built from that intent by hand.
        Intent next = Shadows.shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup takes MainActivity through create, start and resume; the test passes if none of
        // them throws.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        System.out.println("MainActivity started");
    }
}
