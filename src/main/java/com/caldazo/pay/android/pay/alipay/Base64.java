package com.caldazo.pay.android.pay.alipay;

/**
 * Standard Base64 (RFC 4648 alphabet, "=" padding, no line breaks) for the order signing keys.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Line breaks and spaces in the text are ignored; null for text that is no Base64.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(text.replaceAll("\\s", ""), android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
