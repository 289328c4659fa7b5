/*
 * Builds a signed form request for the translation service, posts it and returns the answer text
 * unchanged, or a small JSON object with error_msg when nothing can be read. The signature is the
 * MD5 of app id, raw query, salt and key. The salt is the current millisecond time, so every call
 * is signed anew. host() picks the endpoint on each call, so a changed system property applies to
 * the next request.
 */
package com.caldazo.pay.android.translate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the text translation service: a form POST of q, from, to, appid, salt and
 * sign = md5(appid + q + salt + key); the answer is the JSON that TranslateBean reads. With the
 * system property gopay.server set, the service is asked there.
 */
public class TransApi {
    private static final String TRANS_API_HOST = "https://fanyi-api.baidu.com/api/trans/vip/translate";
    private static final String APP_ID = "YOUR_TRANSLATE_APP_ID";
    private static final String SECURITY_KEY = "YOUR_TRANSLATE_KEY";

    private static TransApi sInstance;

    private final String appId;
    private final String securityKey;

    private TransApi(String appId, String securityKey) {
        this.appId = appId;
        this.securityKey = securityKey;
    }

    public static synchronized TransApi getInstance() {
        if (sInstance == null) {
            sInstance = new TransApi(APP_ID, SECURITY_KEY);
        }
        return sInstance;
    }

    /**
     * Blocking. Returns the service's JSON answer, or a JSON error_msg when it cannot be reached.
     */
    public String getTransResult(String query, String from, String to) {
        String salt = String.valueOf(System.currentTimeMillis());
        // Signed over the query as typed; only the body below is URL-encoded.
        String sign = MD5.md5(appId + query + salt + securityKey);
        HttpURLConnection conn = null;
        try {
            // query, from and to must not be null, since URLEncoder.encode throws on null and only
            // IOException is caught. The salt (digits) and sign (hex) need no encoding.
            String body = "q=" + URLEncoder.encode(query, "UTF-8")
                    + "&from=" + URLEncoder.encode(from, "UTF-8")
                    + "&to=" + URLEncoder.encode(to, "UTF-8")
                    + "&appid=" + URLEncoder.encode(appId, "UTF-8")
                    + "&salt=" + salt
                    + "&sign=" + sign;
            conn = (HttpURLConnection) new URL(host()).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            // An error status with no error body becomes, for example, {"error_msg":"HTTP 404"}.
            return in == null ? error("HTTP " + conn.getResponseCode()) : read(in);
        } catch (IOException e) {
            return error(e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String host() {
        String server = System.getProperty("gopay.server");
        if (server == null || server.isEmpty()) {
            return TRANS_API_HOST;
        }
        // One trailing slash is dropped before the path is added, so "S/" and "S" both give
        // "S/api/trans/vip/translate".
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + "/api/trans/vip/translate";
    }

    private static String error(String msg) {
        // Backslashes are escaped before quotes; otherwise the backslash added for a quote would
        // be doubled. For example, a"b becomes a\"b. A null message, which some IOExceptions give,
        // becomes "error".
        String text = msg == null ? "error" : msg.replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"error_msg\":\"" + text + "\"}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        in.close();
        return bos.toString("UTF-8");
    }
}
