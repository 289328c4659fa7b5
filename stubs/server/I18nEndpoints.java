// Stand-in server endpoints: the i18n text pack, one per offered language, from the data files beside this class
// (i18n_zh-cn.json for zh-cn, id 1; i18n.json for en, id 2).
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class I18nEndpoints {

    private I18nEndpoints() {
    }

    static void register(StandInServer s) {
        Map<String, String> zh = load("i18n_zh-cn.json");
        Map<String, String> en = load("i18n.json");
        // The whole pack of the request's languageId, its "version" entry included; the client keeps it under that language.
        s.register("i18n/initPageI18n", req -> "1".equals(req.languageId) ? zh : en);
    }

    static Map<String, String> load(String file) {
        try (Reader r = new InputStreamReader(I18nEndpoints.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, new TypeToken<Map<String, String>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException(file, e);
        }
    }
}
