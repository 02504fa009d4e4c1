/*
 * Backend stand-in: a small local replacement for the app's backend server, which cannot be had.
 * Written from the app's callers. It answers POST .../User_Services/<endpoint>/ on every host and
 * path prefix the code names (stubs/hosts maps them all to 127.0.0.1), form-encoded or multipart,
 * over http (port 80) and https (port 443, certificate from stubs/backend/make-cert.sh), and serves
 * back by GET the images the app uploaded, at the relative paths its replies name.
 *
 * Start (from the project folder, as root for ports 80/443):
 *   bash stubs/backend/make-cert.sh target/backend
 *   javac -d target/backend/classes stubs/backend/*.java && java -cp target/backend/classes backend.BackendStandIn
 * Settings (system properties, or the same as key=value arguments): port (80), https.port (443,
 * -1 = no https), bind (127.0.0.1), keystore (target/backend/backend.p12), keystore.password
 * (standin), seed (stubs/backend/seed.json), data.dir (none: data is kept in memory only).
 *
 * Endpoints live in the XxxEndpoints classes, each registering name -> handler in ENDPOINTS; a new
 * group is one more register(...) line below.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {

    /** One endpoint: reads the request, returns the JSON object to reply with. */
    interface Handler {
        Map<String, Object> handle(Req r) throws Exception;
    }

    /** Thrown by a handler to reply {"result":"failure","msg":..,"errors":..}. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    static final Map<String, Handler> ENDPOINTS = new HashMap<>();

    static {
        AccountEndpoints.register(ENDPOINTS);
        HomeEndpoints.register(ENDPOINTS);
        FreezerEndpoints.register(ENDPOINTS);
        VisitEndpoints.register(ENDPOINTS);
        PosEndpoints.register(ENDPOINTS);
        RetailerEndpoints.register(ENDPOINTS);
        LeaveEndpoints.register(ENDPOINTS);
        DistributorEndpoints.register(ENDPOINTS);
        SyncEndpoints.register(ENDPOINTS);
        ReportEndpoints.register(ENDPOINTS);
        Report2Endpoints.register(ENDPOINTS);
    }

    private static final List<HttpServer> servers = new ArrayList<>();

    private BackendStandIn() {
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) System.setProperty(a.substring(0, eq).replaceFirst("^-D?", ""), a.substring(eq + 1));
        }
        start();
    }

    /** Starts the servers once per JVM (a second call, from any class loader, does nothing). */
    public static synchronized void start() throws Exception {
        if (System.getProperty("backend.standin.running") != null) return;
        String bind = System.getProperty("bind", "127.0.0.1");
        int port = Integer.getInteger("port", 80);
        int httpsPort = Integer.getInteger("https.port", 443);
        String dataDir = System.getProperty("data.dir");
        Store.load(Path.of(System.getProperty("seed", "stubs/backend/seed.json")), dataDir == null ? null : Path.of(dataDir));
        servers.add(HttpServer.create(new InetSocketAddress(bind, port), 0));
        if (httpsPort >= 0) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            servers.add(https);
        }
        for (HttpServer s : servers) {
            s.createContext("/", BackendStandIn::exchange);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        System.setProperty("backend.standin.running", "true");
        System.out.println("Backend stand-in: http " + bind + ":" + port + (httpsPort >= 0 ? ", https " + bind + ":" + httpsPort : ""));
    }

    public static synchronized void stop() {
        for (HttpServer s : servers) s.stop(0);
        servers.clear();
        System.clearProperty("backend.standin.running");
    }

    private static SSLContext sslContext() throws Exception {
        Path file = Path.of(System.getProperty("keystore", "target/backend/backend.p12"));
        char[] pw = System.getProperty("keystore.password", "standin").toCharArray();
        if (!Files.exists(file)) throw new IllegalStateException("No keystore " + file + ": run stubs/backend/make-cert.sh, or -Dhttps.port=-1");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            List<String> segs = new ArrayList<>(Arrays.asList(path.replaceAll("^/+|/+$", "").split("/+")));
            // The endpoint is the segment after User_Services, else the last one (…/services/get_retailer_data/).
            int at = segs.indexOf("User_Services");
            String name = at >= 0 && at + 1 < segs.size() ? segs.get(at + 1) : segs.get(segs.size() - 1);
            Handler h = ENDPOINTS.get(name);
            int slash = path.lastIndexOf("/services/");
            byte[] file = slash < 0 ? null : Store.file(path.substring(slash + "/services/".length()));
            if (h != null) {
                Req r = new Req(ex, at >= 0 ? segs.subList(at + 2, segs.size()) : List.of());
                Map<String, Object> reply;
                try {
                    synchronized (Store.class) {
                        reply = h.handle(r);
                    }
                } catch (Fail f) {
                    reply = fail(f.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            } else if (file != null && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", file);
            } else {
                send(ex, 404, "application/json; charset=utf-8", Json.write(fail("No such service: " + name)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> ok(String msg) {
        return Json.obj("result", "success", "msg", msg);
    }

    static Map<String, Object> fail(String msg) {
        return Json.obj("result", "failure", "msg", msg, "errors", msg);
    }

    /** A request: its form fields (query, url-encoded body or multipart text parts) and files. */
    static final class Req {
        private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Path segments after the endpoint name (GET endpoints that take their values in the path). */
        final List<String> args;

        Req(HttpExchange ex, List<String> args) throws IOException {
            this.args = args;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1));
            else form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = all.indexOf(delim);
            while (pos >= 0 && !all.startsWith("--", pos + delim.length())) {
                int start = all.indexOf("\r\n", pos) + 2;
                int next = all.indexOf("\r\n" + delim, start);
                int split = all.indexOf("\r\n\r\n", start);
                if (next < 0 || split < 0 || split > next) break;
                String headers = all.substring(start, split);
                byte[] content = all.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                Matcher n = NAME.matcher(headers);
                if (n.find()) {
                    if (FILENAME.matcher(headers).find()) files.put(n.group(1), content);
                    else params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next + 2;
            }
        }

        /** A field, "" when absent. */
        String get(String key) {
            return params.getOrDefault(key, "");
        }

        /** An image sent as a multipart file or as a base64 field; null when there is none. */
        byte[] image(String key) {
            if (files.containsKey(key) && files.get(key).length > 0) return files.get(key);
            String b64 = get(key).trim();
            return b64.isEmpty() ? null : Base64.getMimeDecoder().decode(b64);
        }

        /** The user whose login issued the posted guid. */
        Map<String, String> user() throws Fail {
            Map<String, String> u = Store.userByGuid(get("guid"));
            if (u == null) throw new Fail("Invalid session, please login again");
            return u;
        }
    }
}
