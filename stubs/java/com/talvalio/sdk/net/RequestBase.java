// Stand-in for the channel SDK's request.
package com.talvalio.sdk.net;

public class RequestBase<T> {
    String params, method, dataType, urlString;
    int timeOut;
    boolean reportFailed;

    public void setParams(String params) { this.params = params; }

    public void setMethod(String method) { this.method = method; }

    public void setDataType(String dataType) { this.dataType = dataType; }

    public void setUrlString(String urlString) { this.urlString = urlString; }

    public void setTimeOut(int timeOut) { this.timeOut = timeOut; }

    public void setReportFailed(boolean reportFailed) { this.reportFailed = reportFailed; }
}
