// Stand-in for the app's own backend, which can't be had: a small HTTP server on 127.0.0.1 that keeps
// its state in memory (State) and answers the endpoints the app's jobs call. Each part registers its
// endpoints in a class of its own (see register()). Requests come in the client's payload envelope
// {"data": base64(AES/ECB/PKCS7 with the client's key), "languageId", "token"}; answers go out as
// {"status": 1 | 0 | -1, "msg", "data"}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    /** The setting that points the app's base URLs at this server. */
    public static final String PROPERTY = "gopay.server";

    /** The client's payload key, as the client code gives it (32 zero bytes). */
    private static final byte[] KEY = new byte[32];

    private static StandInServer running;

    public final State state = new State();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    // Nulls are written, so an answer without data still carries "data": null, as the client reads it.
    private final Gson gson = new com.google.gson.GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public interface Endpoint {
        /** Returns the answer's data; throws Fail for a failed answer. */
        Object handle(Req req) throws Exception;
    }

    /** A failed answer: status 0 (or the given status) with a message. */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(String msg) {
            this(0, msg);
        }

        public Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One decoded request: the envelope's fields and the decrypted data. */
    public static final class Req {
        public final String path;
        public final JsonObject data;
        public final String token;
        public final String languageId;
        public final byte[] raw;
        public final Map<String, String> query;

        Req(String path, JsonObject data, String token, String languageId, byte[] raw, Map<String, String> query) {
            this.path = path;
            this.data = data;
            this.token = token;
            this.languageId = languageId;
            this.raw = raw;
            this.query = query;
        }

        public String str(String name) {
            JsonElement e = data.get(name);
            if (e == null || e.isJsonNull()) {
                String q = query.get(name);
                return q == null ? "" : q;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int integer(String name, int defaultValue) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public double number(String name) {
            try {
                return Double.parseDouble(str(name).trim());
            } catch (NumberFormatException e) {
                throw new Fail("bad " + name);
            }
        }

        public String require(String name) {
            String v = str(name);
            if (v.isEmpty()) {
                throw new Fail(name + " is required");
            }
            return v;
        }
    }

    /** Starts the server once per process and points the app at it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            StandInServer s = new StandInServer();
            try {
                s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            s.registerAll();
            running = s;
        }
        System.setProperty(PROPERTY, running.url());
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Each part's endpoints. */
    private void registerAll() {
        I18nEndpoints.register(this);
        AccountEndpoints.register(this);
        AccountEndpoints.registerRecords(this);
        ImEndpoints.register(this);
        WalletEndpoints.register(this);
        RegionEndpoints.register(this);
        StoreEndpoints.register(this);
        DynamicEndpoints.register(this);
        MoneyEndpoints.register(this);
        LiveEndpoints.register(this);
        TranslateEndpoints.register(this);
        AmapEndpoints.register(this);
    }

    /** Serves a path prefix with a plain handler (raw bytes, no envelope), e.g. uploaded files. */
    public void serveRaw(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    public void register(String path, Endpoint endpoint) {
        Endpoint earlier = endpoints.get(path);
        // The dictionary that several parts answer, each for its own codes: the later part answers
        // first, and an empty list from it hands the request on to the earlier one. Elsewhere the
        // later registration stands.
        endpoints.put(path, earlier == null || !path.startsWith("constants/") ? endpoint : req -> {
            Object answer = endpoint.handle(req);
            return answer instanceof java.util.Collection && ((java.util.Collection<?>) answer).isEmpty() ? earlier.handle(req) : answer;
        });
    }

    /** The endpoint's key: what follows ".../rest/" (or the last two segments of an upload path). */
    static String key(String path) {
        int i = path.indexOf("/rest/");
        if (i >= 0) {
            return path.substring(i + 6);
        }
        String[] parts = path.split("/");
        return parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String path = key(ex.getRequestURI().getPath());
        Map<String, Object> answer = new HashMap<>();
        try {
            Req req = decode(path, raw, query, ex.getRequestHeaders().getFirst("Content-Type"));
            Endpoint e = endpoints.get(path);
            if (e == null) {
                throw new Fail("no such endpoint: " + path);
            }
            Object data = e.handle(req);
            answer.put("status", 1);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (Fail f) {
            answer.put("status", f.status);
            answer.put("msg", f.getMessage());
        } catch (Exception x) {
            answer.put("status", 0);
            answer.put("msg", String.valueOf(x));
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req decode(String path, byte[] raw, Map<String, String> query, String contentType) throws Exception {
        JsonObject data = new JsonObject();
        String token = "";
        String languageId = "";
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (contentType != null && contentType.startsWith("multipart/")) {
            return new Req(path, data, query.getOrDefault("token", ""), "", raw, query);
        }
        if (body.startsWith("{")) {
            JsonObject env = JsonParser.parseString(body).getAsJsonObject();
            if (env.has("data") && env.get("data").isJsonPrimitive()) {
                String enc = env.get("data").getAsString();
                if (!enc.isEmpty()) {
                    data = JsonParser.parseString(decrypt(enc)).getAsJsonObject();
                }
                token = env.has("token") && !env.get("token").isJsonNull() ? env.get("token").getAsString() : "";
                languageId = env.has("languageId") && !env.get("languageId").isJsonNull() ? env.get("languageId").getAsString() : "";
            } else {
                data = env;
            }
        } else if (!body.isEmpty()) {
            data = gson.toJsonTree(parseQuery(body)).getAsJsonObject();
        }
        return new Req(path, data, token, languageId, raw, query);
    }

    /** Decrypts the envelope's data as the client encrypts it. */
    public static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(base64));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** A raw request's form fields, from its query and its form-encoded body. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = parseQuery(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        m.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
        return m;
    }

    /** Answers a raw request with the JSON of answer, outside the app's envelope. */
    static void answerJson(HttpExchange ex, Object answer) throws IOException {
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null || q.isEmpty()) {
            return m;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = java.net.URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : java.net.URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                m.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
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
