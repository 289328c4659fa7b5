// Stand-in server endpoints: the i18n text pack, served from the data file i18n.json beside this class.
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
        Map<String, String> pack = load();
        // The whole pack, its "version" entry included; the client keeps it under the current language.
        s.register("i18n/initPageI18n", req -> pack);
    }

    static Map<String, String> load() {
        try (Reader r = new InputStreamReader(I18nEndpoints.class.getResourceAsStream("i18n.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, new TypeToken<Map<String, String>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("i18n.json", e);
        }
    }
}
