// Stand-in for the channel SDK's Application base class.
package com.jw.sdk;

import android.app.Application;

public class TalvaLioApplication extends Application {
}
