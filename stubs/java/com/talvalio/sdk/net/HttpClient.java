// Stand-in for the channel SDK's HTTP client.
package com.talvalio.sdk.net;

import com.talvalio.sdk.net.module.ClientInfoWrapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    public String execute(RequestBase<?> request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.urlString + "?" + request.params).openConnection();
        conn.setRequestMethod(request.method);
        conn.setRequestProperty("Content-Type", request.dataType);
        conn.setRequestProperty("X-Client", ClientInfoWrapper.packageName + "/" + ClientInfoWrapper.versionName);
        conn.setConnectTimeout(request.timeOut);
        conn.setReadTimeout(request.timeOut);
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        return new String(conn.getInputStream().readAllBytes(), "UTF-8");
    }
}
