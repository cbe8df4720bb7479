/*
 * Stand-in for the app's backend server (the real one can't be had). This file is the HTTP side:
 * the JDK's HttpServer bound to 127.0.0.1, the route table of net/ServiceApi, parameter parsing
 * (query string, form-urlencoded, JSON body, multipart), the {"result","msg","data"} envelope,
 * uploaded files and the server's own placeholder images, and the few public methods a test uses
 * (SMS codes sent, WeChat Pay's payment notification, the server clock). State and rules live in
 * Accounts and Tasks; everything is kept in memory per instance.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {

    /** One API call: the parameters (query, form or multipart text parts), a JSON body, an uploaded file. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        byte[] file;
        String ip;

        /** The trimmed parameter, "" when absent (Retrofit leaves out null values). */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        long l(String name) {
            try {
                return Long.parseLong(p(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String name, int absent) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return absent;
            }
        }
    }

    /** The envelope: "0001"/"success", "0010" with a message the screens show, "0011" for an unknown TOKEN. */
    static final class Reply {
        final String result;
        final String msg;
        final Object data;

        private Reply(String result, String msg, Object data) {
            this.result = result;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply("0001", "success", data);
        }

        static Reply fail(String msg) {
            return new Reply("0010", msg, null);
        }

        static Reply noLogin() {
            return new Reply("0011", "身份过期，请重新登录", null);
        }
    }

    interface Route {
        Reply handle(Req req);
    }

    /** A route for the user of the request's TOKEN. */
    interface UserRoute {
        Reply handle(Req req, Accounts.User user);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private long clockOffset;
    final Accounts accounts;
    final Tasks tasks;

    private BackendServer(int port) throws IOException {
        accounts = new Accounts(this);
        tasks = new Tasks(this, accounts);
        accounts.routes(this);
        tasks.routes(this);
        on("GET", "web/getIp", r -> Reply.ok(r.ip));
        onUser("POST", "res/uploadImg", this::uploadImg);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ex.close();
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for the app's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening at " + server.baseUrl());
    }

    /** The last SMS code the SMS gateway stand-in sent to this phone (any purpose), or null. */
    public synchronized String lastSmsCode(String phone) {
        return accounts.lastSmsCode(phone);
    }

    /** Stands for WeChat Pay's payment notification: credits the order's amount once; false if unknown or already paid. */
    public synchronized boolean notifyOrderPaid(String orderId) {
        return accounts.notifyOrderPaid(orderId);
    }

    /** Ids of the unpaid recharge orders of the token's user (the order id is the prepay id in "packages"). */
    public synchronized List<String> unpaidOrders(String token) {
        return accounts.unpaidOrders(token);
    }

    /** Moves the server's clock forward (task start and end, report deadlines, memberships, clock-in windows). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A route that needs a known TOKEN; without one it answers "0011". */
    void onUser(String method, String path, UserRoute route) {
        on(method, path, r -> {
            Accounts.User u = accounts.user(r);
            return u == null ? Reply.noLogin() : route.handle(r, u);
        });
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if (method.equals("GET") && (path.startsWith("uploads/") || path.startsWith("static/"))) {
            serveFile(ex, path);
            return;
        }
        Route route = routes.get(method + " " + path);
        Reply reply;
        if (route == null) {
            boolean known = false;
            for (String key : routes.keySet()) {
                known |= key.endsWith(" " + path);
            }
            if (!known) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply = Reply.fail("请求方式不支持");
        } else {
            try {
                Req req = parse(ex);
                synchronized (this) {
                    reply = route.handle(req);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.fail("服务器错误");
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result", reply.result);
        body.put("msg", reply.msg);
        body.put("data", reply.data);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String forwarded = ex.getRequestHeaders().getFirst("X-Forwarded-For");
        req.ip = forwarded != null ? forwarded.split(",")[0].trim()
                : ex.getRemoteAddress().getAddress().getHostAddress();
        decodeForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            req.json = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } else if (type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
            parseMultipart(body, boundary, req);
        }
        return req;
    }

    private static void decodeForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts become parameters; the part with a filename is the uploaded file. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                int contentStart = headersEnd + 4;
                int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
                byte[] content = new byte[contentEnd - contentStart];
                System.arraycopy(body, contentStart, content, 0, content.length);
                String name = attribute(headers, "name");
                if (attribute(headers, "filename") != null) {
                    req.file = content;
                } else if (name != null) {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        Matcher m = Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ files

    /** res/uploadImg: stores the file under a new name (the app always sends the same filename). */
    private Reply uploadImg(Req r, Accounts.User u) {
        if (r.file == null || r.file.length == 0) {
            return Reply.fail("请选择图片");
        }
        boolean png = r.file.length > 3 && (r.file[0] & 0xff) == 0x89 && r.file[1] == 'P';
        String name = "img" + (uploads.size() + 1) + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()) & 0xffffffL)
                + (png ? ".png" : ".jpg");
        uploads.put(name, r.file);
        List<String> urls = new ArrayList<>();
        urls.add(baseUrl() + "uploads/" + name);
        return Reply.ok(urls);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String name = path.substring(path.indexOf('/') + 1);
        synchronized (this) {
            bytes = path.startsWith("uploads/") ? uploads.get(name) : null;
        }
        if (bytes != null) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
            return;
        }
        // The server's own pictures: banners (per its settings), invitation QR code and poster.
        Matcher m = Pattern.compile("banner-(\\d+)\\.(png|html)").matcher(name);
        String[] banner = path.startsWith("static/") && m.matches() ? tasks.banner(m.group(1)) : null;
        Integer colour = banner != null ? Integer.valueOf(banner[2], 16)
                : !path.startsWith("static/") ? null
                : name.startsWith("qr-") ? Integer.valueOf(0x333333)
                : name.startsWith("poster-") ? Integer.valueOf(0xE94E3C) : null;
        if (colour != null && name.endsWith(".png")) {
            send(ex, 200, "image/png", png(360, 180, colour));
        } else if (banner != null) {
            String page = "<html><head><meta charset=\"utf-8\"></head><body><h1>" + banner[1] + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A solid-colour PNG for the server's own pictures (banners, QR code, poster). */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height,
                8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ------------------------------------------------------------------ JSON helpers for the rules

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** The PageHelper page object the list beans read (only "list" and "size" matter to the screens). */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize > 0 ? pageSize : 10;
        int total = all.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min((pageNum - 1) * pageSize, total);
        List<?> rows = new ArrayList<>(all.subList(from, Math.min(from + pageSize, total)));
        List<Integer> nums = new ArrayList<>();
        int first = Math.max(1, Math.min(pageNum - 4, pages - 7));
        for (int n = first; n <= pages && nums.size() < 8; n++) {
            nums.add(n);
        }
        return obj("pageNum", pageNum, "pageSize", pageSize, "size", rows.size(),
                "startRow", rows.isEmpty() ? 0 : from + 1, "endRow", rows.isEmpty() ? 0 : from + rows.size(),
                "total", total, "pages", pages, "prePage", pageNum > 1 ? pageNum - 1 : 0,
                "nextPage", pageNum < pages ? pageNum + 1 : 0, "isFirstPage", pageNum == 1,
                "isLastPage", pageNum >= pages, "hasPreviousPage", pageNum > 1, "hasNextPage", pageNum < pages,
                "navigatePages", 8, "navigateFirstPage", nums.isEmpty() ? 0 : nums.get(0),
                "navigateLastPage", nums.isEmpty() ? 0 : nums.get(nums.size() - 1), "navigatepageNums", nums,
                "list", rows);
    }

    /** Money is kept in fen; the app reads yuan as numbers. */
    static double yuan(long fen) {
        return fen / 100.0;
    }

    static long fen(double yuan) {
        return Math.round(yuan * 100);
    }
}
