// Plain stand-in for the text translation web service that TransApi asks (api/trans/vip/translate): it does not translate; it checks the request and marks the text with the target language.
package server;

import java.util.Collections;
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
        s.serveRaw("/api/trans/vip/translate", ex -> {
            Map<String, String> form = StandInServer.form(ex);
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
            StandInServer.answerJson(ex, answer);
        });
    }
}
