// Stand-in for the channel SDK's base class of request answers.
package com.talvalio.sdk.net;

public abstract class Response implements BaseRequestListener {
}
