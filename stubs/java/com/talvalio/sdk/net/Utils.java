// Stand-in for the channel SDK's request signing.
package com.talvalio.sdk.net;

import com.talvalio.sdk.config.Configurationer;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Utils {
    /** The params with sign added: the MD5 of the params followed by the signing key. */
    public static String sign(String params) {
        try {
            String key = Configurationer.getInstance().settings.getProperty("sign_key");
            byte[] md5 = MessageDigest.getInstance("MD5").digest((params + key).getBytes("UTF-8"));
            return params + "&sign=" + String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
