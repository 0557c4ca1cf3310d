/*
 * Adds nothing to Android's Application; the startup tests expect the shell application to create
 * it as the real application.
 */
package com.tencent.tmgp.longchengjue;

import android.app.Application;

public class MYApplication extends Application {
}
