// Stand-in for the education app's backend server: the real server is not available; this small
// HTTP server answers the app's API (kidi-mobile/…, api-web/…, ClientApi/…) from in-memory data.
package com.velverex.study.velverex.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Start with {@code new BackendServer().start()}, point the app at
 * {@link #baseUrl()} (system property velverex.baseUrl), stop with {@link #stop()}.
 * Every reply is HTTP 200 JSON {code, msg, obj | rows, pager}; code is the success code on success
 * (AppConfig.CODE_SUCCESS, "200") and {@link #FAIL} otherwise. The ClientApi chat routes answer "0".
 * Run alone: {@code java -cp <test classpath> com.velverex.study.velverex.server.BackendServer [port]}.
 */
public final class BackendServer {
    /** AppConfig.CODE_SUCCESS. */
    public static final String DEFAULT_SUCCESS_CODE = "200";
    public static final String FAIL = "-1";
    /** Seeded account whose password LoginActivity pre-fills in test mode (AppConfig.isTestServer). */
    public static final String TEST_USER = "tester", TEST_PASSWORD = "TEST_PASSWORD_PLACEHOLDER";
    /** The interactive course (id 106) meets in this room of the meeting stand-in on this machine. */
    public static final int MEETING_ROOM_ID = 1001;
    public static final String MEETING_ADDRESS = "127.0.0.1", MEETING_PORT = "1089";

    /** A parsed request. */
    static final class Req {
        String method, path, body = "", auth;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Store.StoredFile> files = new HashMap<>();

        String s(String k) {
            return params.get(k);
        }

        String s(String k, String def) {
            String v = params.get(k);
            return v == null ? def : v;
        }

        /** Integer value, or def when absent, empty or not a number. */
        int i(String k, int def) {
            String v = params.get(k);
            if (v == null) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A reply that is not JSON (stored files). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;
        int status = 200;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    final String successCode;
    final Store store = new Store();
    /** The cloud meeting account API of the meeting module (CloudRoutes). */
    public final CloudRoutes cloud;
    private final Map<String, Route> routes = new HashMap<>();
    private final int requestedPort;
    private HttpServer server;
    /** Each request's address (path and query) as it came, so a caller can see what travels in it. */
    public final List<String> addresses = Collections.synchronizedList(new ArrayList<>());
    private ExecutorService executor;

    public BackendServer() {
        this(DEFAULT_SUCCESS_CODE, 0);
    }

    public BackendServer(String successCode) {
        this(successCode, 0);
    }

    public BackendServer(String successCode, int port) {
        this.successCode = successCode;
        this.requestedPort = port;
        new Routes(this).register();
        cloud = new CloudRoutes(this);
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    /** Starts on 127.0.0.1 (the port given, or a free one). */
    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Test hook: the last verification code sent to a phone by api-web/mobile/user/sendMsg. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** A data URL under this server, for stored paths such as "files/x.png". */
    String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path;
        return baseUrl() + path;
    }

    // ---- replies ----
    Map<String, Object> ok(Object obj) {
        return Json.map("code", successCode, "msg", "成功", "obj", obj);
    }

    /** Success with data in "rows" (the routes whose callers read getRows()). */
    Map<String, Object> okRows(Object rows) {
        return Json.map("code", successCode, "msg", "成功", "rows", rows);
    }

    Map<String, Object> fail(String msg) {
        return Json.map("code", FAIL, "msg", msg, "obj", null);
    }

    /** One page of rows: page counts from 1; lastPage is true while more pages follow (as the callers read it). */
    Map<String, Object> page(List<?> all, Req r) {
        int page = Math.max(1, r.i("page", 1));
        int rows = r.i("rows", 10);
        if (rows <= 0) rows = 10;
        int from = Math.min(all.size(), (page - 1) * rows);
        int to = Math.min(all.size(), from + rows);
        Map<String, Object> reply = okRows(new ArrayList<>(all.subList(from, to)));
        reply.put("pager", Json.map("currentPage", page, "lastPage", (long) page * rows < all.size(),
                "totalRows", all.size()));
        return reply;
    }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            addresses.add(ex.getRequestURI().toString());
            Req r = parse(ex);
            Route route = routes.get(r.path);
            if (route == null && r.path.indexOf('/') > 0) route = routes.get(r.path.substring(0, r.path.indexOf('/') + 1)); // files/, live/
            if (route == null) {
                status = 404;
                reply = Json.map("code", "404", "msg", "no such route: " + r.path);
            } else {
                synchronized (store) {
                    reply = route.handle(r);
                }
            }
        } catch (Exception e) {
            reply = fail("服务器错误: " + e);
        }
        byte[] bytes;
        String type;
        if (reply instanceof Raw) {
            bytes = ((Raw) reply).bytes;
            type = ((Raw) reply).contentType;
            status = ((Raw) reply).status;
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range"); // "bytes=from-[to]", as a file server answers it
            if (range != null && range.matches("bytes=\\d+-\\d*") && bytes.length > 0) {
                String[] fromTo = range.substring(6).split("-", -1);
                int from = Math.min(Integer.parseInt(fromTo[0]), bytes.length - 1);
                int to = fromTo[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(fromTo[1]), bytes.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                bytes = java.util.Arrays.copyOfRange(bytes, from, to + 1);
                status = 206;
            }
        } else if (reply == null) {
            status = 404;
            bytes = Json.GSON.toJson(Json.map("code", "404", "msg", "not found")).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else {
            bytes = Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (reply instanceof Raw && bytes.length > 0) contentLength(ex.getResponseHeaders(), bytes.length);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Adds "Content-Length" spelt as servers spell it (Headers writes "Content-length"): Aria reads the
     * length from getHeaderFields().get("Content-Length"), a map that ignores case on Android but not
     * in the JVM. Needs --add-opens jdk.httpserver/com.sun.net.httpserver; without it nothing is added.
     */
    @SuppressWarnings("unchecked")
    private static void contentLength(Headers headers, int length) {
        try {
            java.lang.reflect.Field map = Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(headers)).put("Content-Length", Collections.singletonList(String.valueOf(length)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // run without the opening: the reply keeps the server's own spelling
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        r.path = path;
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
        }
        return r;
    }

    private static void form(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void multipart(byte[] body, String lowerType, String type, Req r) {
        int b = lowerType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next boundary
            byte[] content = new byte[Math.max(0, contentEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (name != null) {
                if (filename == null) {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    Store.StoredFile f = new Store.StoredFile();
                    f.name = filename;
                    f.bytes = content;
                    f.contentType = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) f.contentType = line.substring(13).trim();
                    }
                    r.files.put(name, f);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in until killed: {@code BackendServer [port (0 = free)] [successCode]}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String code = args.length > 1 ? args[1] : DEFAULT_SUCCESS_CODE;
        BackendServer s = new BackendServer(code, port).start();
        System.out.println("backend stand-in listening on " + s.baseUrl());
        System.out.println("users: student/123456, teacher/123456, tester/TEST_PASSWORD_PLACEHOLDER, manager/123456");
        Thread.currentThread().join();
    }
}
