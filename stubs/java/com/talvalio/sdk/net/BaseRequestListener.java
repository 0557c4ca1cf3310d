// Stand-in for the channel SDK: the answer to a request.
package com.talvalio.sdk.net;

public interface BaseRequestListener {
    void onSuccess(int code, String msg, String data);

    void onFailure(int errorCode, String errorMsg);
}
