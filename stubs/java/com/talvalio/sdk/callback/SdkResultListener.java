// Stand-in for the channel SDK: the game's listener for the SDK's results (0 login, 7 logout).
package com.talvalio.sdk.callback;

public interface SdkResultListener {
    void onResult(int code, String msg, String data);
}
