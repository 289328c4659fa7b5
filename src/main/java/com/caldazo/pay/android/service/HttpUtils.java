/*
 * Sends one JSON POST and returns the status code together with the whole answer body as a UTF-8
 * string. For statuses of 400 and above it reads the error stream, so server error bodies also
 * reach the caller. A connection or I/O failure yields null instead of a Response, and every path
 * disconnects in finally.
 */
package com.caldazo.pay.android.service;

import com.caldazo.pay.android.service.https.AllowAllHostnameVerifier;
import com.caldazo.pay.android.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Plain HTTP for the legacy service layer.
 */
public class HttpUtils {
    /**
     * Milliseconds, used both for connecting and for each read.
     */
    private static final int TIMEOUT = 15000;

    /**
     * POSTs body as JSON. The Response carries the HTTP status in statusCode and the raw answer in
     * response; null when the connection fails.
     */
    public static Response requestPost(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setHostnameVerifier(new AllowAllHostnameVerifier());
            }
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // A null body is sent as an empty one.
            byte[] data = (body == null ? "" : body).getBytes("UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.flush();
            out.close();

            Response resp = new Response();
            resp.statusCode = conn.getResponseCode();
            InputStream in = resp.statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            // getErrorStream can be null, for example when the server sent no body, and the
            // response text is then empty.
            resp.response = in == null ? "" : read(in);
            LogUtils.d("HTTP_CONNECT", "返回->" + resp.statusCode + " " + resp.response);
            return resp;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Buffers the whole stream and decodes it once at the end, so a UTF-8 character split across
     * two 4096-byte reads stays intact. The stream is closed afterwards.
     */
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
