// Stand-in for the channel SDK's addresses; Configurationer sets them from the settings' server.
package com.talvalio.sdk.constant;

public class UrlHome {
    public static String LOGIN_REPORT;
}
