// Stand-in for the device's OAID service, as on a device that has no OAID.
package com.shjuhe.sdk.mdidbridge;

public class MdidHandler {
    public static String getOaid() {
        return "";
    }
}
