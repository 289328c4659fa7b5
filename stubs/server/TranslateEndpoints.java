// Plain stand-in for the text translation web service that TransApi asks (api/trans/vip/translate): it does not translate; it checks the request and marks the text with the target language.
package server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The service answers in its own JSON, outside the app's envelope: {from, to, trans_result: [{src, dst}]},
 * or {error_code, error_msg} for a request that lacks a parameter. dst is "[" + to + "] " + q.
 */
final class TranslateEndpoints {

    private TranslateEndpoints() {
    }

    static void register(StandInServer s) {
        Gson gson = new Gson();
        s.serveRaw("/api/trans/vip/translate", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            form.putAll(parseForm(query == null ? "" : query));
            Map<String, Object> answer = new LinkedHashMap<>();
            String q = form.getOrDefault("q", "");
            String from = form.getOrDefault("from", "");
            String to = form.getOrDefault("to", "");
            if (q.isEmpty() || from.isEmpty() || to.isEmpty() || form.getOrDefault("appid", "").isEmpty()
                    || form.getOrDefault("salt", "").isEmpty() || form.getOrDefault("sign", "").isEmpty()) {
                answer.put("error_code", "54000");
                answer.put("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
            } else {
                Map<String, String> result = new LinkedHashMap<>();
                result.put("src", q);
                result.put("dst", "[" + to + "] " + q);
                answer.put("from", from);
                answer.put("to", to);
                answer.put("trans_result", Collections.singletonList(result));
            }
            byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
