// Stand-in for the channel SDK's string helpers.
package com.talvalio.sdk.utils;

import java.util.Map;
import java.util.TreeMap;

public class CharUtils {
    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

    /** key=value in ascending key order, joined by &; empty values are left out. */
    public static String getSortString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(params).forEach((key, value) -> {
            if (value != null && !isEmpty(value.toString())) sb.append(sb.length() > 0 ? "&" : "").append(key).append('=').append(value);
        });
        return sb.toString();
    }
}
