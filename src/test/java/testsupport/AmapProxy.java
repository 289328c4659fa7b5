/*
 * Runs a loopback proxy that ends the SDK's TLS itself and replays each request against the target
 * server over plain HTTP. The constructor makes a key pair and certificate for HOST with keytool
 * and builds a server-side TLS socket factory from it. It also builds a provider whose TLS
 * contexts fall back to a trust store holding only that certificate. Only then does it start the
 * accept thread, set the proxy properties and insert the provider. Each accepted socket gets its
 * own daemon thread for one CONNECT and one request.
 */
package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Points the served AMap search SDK at the server stand-in: the platform's https proxy setting names
 * this local proxy, which takes the SDK's {@code CONNECT restapi.amap.com:443}, answers the tunnel with
 * a certificate for that host (made now with the JDK's keytool) and hands each request on to the
 * stand-in. The SDK makes its own "TLS" context with the platform's default trust; while open, a
 * security provider put first answers "TLS" with contexts that, given no trust of their caller's,
 * trust that certificate. Start it in the test (after Robolectric puts its own provider first);
 * {@link #close()} removes the provider and restores the proxy setting.
 */
public final class AmapProxy implements AutoCloseable {

    /**
     * Only CONNECTs to this host are tunnelled, and the generated certificate names it as both CN
     * and SAN.
     */
    private static final String HOST = "restapi.amap.com";
    /**
     * Saved into savedProperties by index in the constructor and restored by the same index in
     * close.
     */
    private static final String[] PROPERTIES = {"https.proxyHost", "https.proxyPort"};

    /**
     * The request path is appended to this as is, so a line "GET /x HTTP/1.1" is forwarded to
     * target + "/x".
     */
    private final String target;
    private final ServerSocket server;
    private final SSLSocketFactory serverTls;
    private final Provider tls;
    private final String[] savedProperties = new String[PROPERTIES.length];

    private AmapProxy(String target) throws Exception {
        this.target = target;
        char[] pass = "amap-test".toCharArray();
        File file = new File("target/amap-test.p12");
        file.getParentFile().mkdirs();
        // keytool -genkeypair refuses an alias that already exists in the keystore, so a file left
        // by an earlier run is removed first.
        file.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        // Merging stderr into stdout lets one read drain all output before waitFor. An unread pipe
        // that fills up could otherwise block keytool.
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "amap", "-keyalg", "RSA",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "2", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(pass), "-keypass", new String(pass))
                .redirectErrorStream(true).start();
        byte[] said = readAll(p.getInputStream());
        // A nonzero exit becomes an IOException carrying keytool's own output.
        if (p.waitFor() != 0) {
            throw new IOException("keytool: " + new String(said, StandardCharsets.UTF_8));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext serverSide = SSLContext.getInstance("TLS");
        // Null trust managers and random mean defaults; this context only presents the generated
        // key.
        serverSide.init(kmf.getKeyManagers(), null, null);
        serverTls = serverSide.getSocketFactory();

        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        // The in-memory store holds just the generated certificate, so the fallback trust accepts
        // that chain and nothing else.
        trusted.setCertificateEntry("amap", keys.getCertificate("amap"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        // The platform provider is taken from the server context before TrustingTls is inserted,
        // so it is the provider that was first for "TLS" before.
        tls = new TrustingTls(serverSide.getProvider(), tmf.getTrustManagers());

        // Port 0 picks any free port, and binding to loopback keeps the proxy local.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "amap-proxy");
        // As a daemon thread, the accept loop does not keep the test JVM alive if close is never
        // called.
        accept.setDaemon(true);
        accept.start();
        for (int i = 0; i < PROPERTIES.length; i++) {
            // Read before being overwritten below; a null means the property was unset.
            savedProperties[i] = System.getProperty(PROPERTIES[i]);
        }
        System.setProperty("https.proxyHost", server.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
        // Position 1 makes this provider the first searched by any SSLContext.getInstance("TLS")
        // call that names no provider.
        Security.insertProviderAt(tls, 1);
    }

    /** Starts the proxy for the stand-in server at {@code target} (its http address). */
    public static AmapProxy start(String target) throws Exception {
        return new AmapProxy(target);
    }

    @Override
    public void close() throws IOException {
        // Removal is by the name given in TrustingTls. Closing the socket last makes the blocked
        // accept throw, which ends that thread.
        Security.removeProvider(tls.getName());
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (savedProperties[i] == null) {
                // A property that was unset before is cleared rather than set to a value.
                System.clearProperty(PROPERTIES[i]);
            } else {
                System.setProperty(PROPERTIES[i], savedProperties[i]);
            }
        }
        server.close();
    }

    /** Answers "TLS" with the platform's contexts, given the trust managers when their caller gives none. */
    private static final class TrustingTls extends Provider {

        TrustingTls(Provider platform, TrustManager[] trust) {
            super("AmapTestTrust", "1", "TLS trusting the AMap stand-in's certificate");
            // newInstance is overridden, so the class name given here is never loaded by
            // reflection, and the parameter is ignored.
            putService(new Service(this, "SSLContext", "TLS", TrustingContext.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
                    // Naming the platform provider explicitly keeps this lookup from resolving
                    // back to TrustingTls.
                    return new TrustingContext(SSLContext.getInstance("TLS", platform), trust);
                }
            });
        }
    }

    private static final class TrustingContext extends SSLContextSpi {

        private final SSLContext real;
        private final TrustManager[] trust;

        TrustingContext(SSLContext real, TrustManager[] trust) {
            this.real = real;
            this.trust = trust;
        }

        @Override
        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws KeyManagementException {
            // Trust managers the caller passes win. Only null falls back to the generated
            // certificate's, and an empty array is passed on as given.
            real.init(km, tm == null ? trust : tm, random);
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            // Every engine method delegates to real, which must have gone through engineInit
            // first, as SSLContext requires of its callers.
            return real.getSocketFactory();
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return real.getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return real.createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return real.createSSLEngine(host, port);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return real.getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return real.getClientSessionContext();
        }
    }

    private void accept() {
        // Any IOException from accept ends the loop, including the one raised once close has
        // closed the socket.
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> tunnel(s), "amap-proxy-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One tunnel: the CONNECT, then one request over TLS, answered by the stand-in. */
    private void tunnel(Socket plain) {
        // Closing s here also closes the TLS layer's underlying connection.
        try (Socket s = plain) {
            InputStream in = s.getInputStream();
            String connect = readLine(in);
            // The CONNECT's headers are read only to consume them up to the blank line.
            readHeaders(in);
            OutputStream out = s.getOutputStream();
            // Any port after the host is accepted; other targets get a 502 with an empty body and
            // the socket closes.
            if (!connect.startsWith("CONNECT " + HOST + ":")) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // autoClose true ties the plain socket's life to the TLS socket. Server mode makes
            // this side present the generated certificate in the handshake that starts on first
            // read.
            try (SSLSocket tls = (SSLSocket) serverTls.createSocket(s, HOST, 443, true)) {
                tls.setUseClientMode(false);
                forward(tls.getInputStream(), tls.getOutputStream());
            }
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    private void forward(InputStream in, OutputStream out) throws IOException {
        // Split on spaces into method, path and version; only the first two are used.
        String[] request = readLine(in).split(" ");
        List<String[]> headers = readHeaders(in);
        // The body length comes only from Content-Length, the last one seen if repeated. Without
        // one, no body is read.
        int length = 0;
        for (String[] h : headers) {
            if (h[0].equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(h[1]);
            }
        }
        byte[] body = new byte[length];
        // A single read may return fewer bytes than asked, so reading repeats until the whole body
        // is in. End of stream first becomes "short body".
        for (int n = 0; n < length; ) {
            int r = in.read(body, n, length - n);
            if (r < 0) {
                throw new IOException("short body");
            }
            n += r;
        }
        // NO_PROXY sends the forwarded call straight to target instead of through any proxy
        // setting, including the one set above.
        HttpURLConnection c = (HttpURLConnection) new URL(target + request[1]).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(request[0]);
        for (String[] h : headers) {
            // HttpURLConnection sets Host and Content-Length itself. The reply sends its own
            // Connection header, so these three are not copied.
            if (!h[0].equalsIgnoreCase("Host") && !h[0].equalsIgnoreCase("Content-Length") && !h[0].equalsIgnoreCase("Connection")) {
                c.addRequestProperty(h[0], h[1]);
            }
        }
        if (length > 0) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body);
            }
        }
        int code = c.getResponseCode();
        // For codes of 400 and above getInputStream throws, so the error stream is read instead;
        // when that is null the body is empty.
        InputStream answer = code >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] data = answer == null ? new byte[0] : readAll(answer);
        String type = c.getContentType();
        // Only status, content type and the byte count actually read go back. Connection: close
        // matches the single request each tunnel serves.
        String head = "HTTP/1.1 " + code + " " + c.getResponseMessage() + "\r\n"
                + (type == null ? "" : "Content-Type: " + type + "\r\n")
                + "Content-Length: " + data.length + "\r\nConnection: close\r\n\r\n";
        // ISO_8859_1 turns each header char into exactly one byte.
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.flush();
    }

    private static List<String[]> readHeaders(InputStream in) throws IOException {
        List<String[]> headers = new ArrayList<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int i = line.indexOf(':');
            // Splitting at the first colon keeps later colons in the value, so "Host: a:443" gives
            // "Host" and "a:443".
            headers.add(new String[]{line.substring(0, i).trim(), line.substring(i + 1).trim()});
        }
        return headers;
    }

    /**
     * Reads one byte at a time so nothing past the line is consumed. The TLS handshake follows the
     * CONNECT on the same stream, and a buffered reader could swallow its first bytes. Every CR is
     * dropped, and end of stream before a newline throws.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies in 8192-byte chunks until read reports end of stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
