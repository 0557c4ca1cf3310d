// Stand-in for the channel SDK's request runner.
package com.talvalio.sdk.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class RequestManager {
    private static final RequestManager instance = new RequestManager();

    public static RequestManager getInstance() { return instance; }

    public void excute(HttpClient client, RequestBase<?> request, BaseRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject reply;
            try {
                reply = new JSONObject(client.execute(request));
            } catch (Exception e) {
                reply = new JSONObject(java.util.Map.of("code", -1, "msg", e.toString()));
            }
            int code = reply.optInt("code", -1);
            String msg = reply.optString("msg"), data = reply.optString("data");
            if (code != 0 && request.reportFailed) {
                Log.w("RequestManager", request.urlString + " failed: " + msg);
            }
            main.post(() -> {
                if (code == 0) listener.onSuccess(code, msg, data);
                else listener.onFailure(code, msg);
            });
        }).start();
    }
}
