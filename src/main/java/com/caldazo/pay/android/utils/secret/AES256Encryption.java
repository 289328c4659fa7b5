package com.caldazo.pay.android.utils.secret;

import com.sollazo.beibei.api.encryption.AES256;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;

/**
 * The request payload cipher of the pay app: the same AES-256/ECB/PKCS7 ("BC") envelope, key and
 * Base64 text as the beibei API's AES256, which does the work.
 */
public class AES256Encryption {

    static {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    public static String encrypt(String data) throws Exception {
        return AES256.INSTANCE.encryptBase64(data);
    }
}
