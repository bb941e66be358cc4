/*
 * Stand-in for the app's wallpaper API server (which can't be had): a small HTTP server on a
 * loopback port, built on the JDK's com.sun.net.httpserver. It serves from wallpapers.json (beside
 * this file, read from the classpath) the hot words, search by keyword and type with paging,
 * collections and banners, keeps the state, use and sync records in memory, and serves each
 * wallpaper's bytes under files/<name> (generated at start). Every api/ path takes a JSON body by
 * POST and answers {"code":0,"msg":"","data":...}; a non-zero code tells of a bad request.
 * Run by hand: java -cp target/classes:<fastjson jar> wallpaperapi.ApiServer [port]
 */
package wallpaperapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {
    public static final String HOST_PROPERTY = "wallpaper.api.host";

    private static ApiServer running;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JSONObject data;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    /** "userId:id" of each wallpaper a user has set the state on. */
    private final Set<String> states = new HashSet<>();
    /** id -> how many times it was used. */
    private final Map<Integer, Integer> uses = new HashMap<>();
    /** id -> the last record synced for it. */
    private final Map<Integer, JSONObject> synced = new HashMap<>();

    private ApiServer(int port) throws IOException {
        data = loadData();
        for (Object o : data.getJSONArray("wallpapers")) {
            JSONObject w = (JSONObject) o;
            String name = w.getString("file");
            files.put(name, w.getIntValue("type") == 2 ? videoBytes(w.getIntValue("id")) : png(w.getString("color")));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on a free loopback port and points the app at it. */
    public static synchronized ApiServer startForApp() throws IOException {
        if (running == null) {
            running = new ApiServer(0);
        }
        System.setProperty(HOST_PROPERTY, baseUrl());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
            System.clearProperty(HOST_PROPERTY);
        }
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        running = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("wallpaper API stand-in at " + baseUrl());
    }

    private static JSONObject loadData() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/wallpaperapi/wallpapers.json")) {
            if (in == null) {
                throw new IOException("wallpaperapi/wallpapers.json is not on the classpath");
            }
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                byte[] bytes = files.get(path.substring("files/".length()));
                if (bytes == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "video/mp4", bytes);
                }
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    throw new ApiError(405, "POST only");
                }
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                JSONObject params = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
                Object result = answer(path, params);
                answer.put("code", 0);
                answer.put("msg", "");
                answer.put("data", result);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                answer.put("code", 400);
                answer.put("msg", "bad request: " + e.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private synchronized Object answer(String path, JSONObject params) {
        switch (path) {
            case "api/hotWords":
                return hotWords();
            case "api/search":
                return search(params);
            case "api/collections":
                return collections(params);
            case "api/banners":
                return banners(params);
            case "api/wallpaper/state":
                return state(params);
            case "api/wallpaper/use":
                return use(params);
            case "api/wallpaper/sync":
                return sync(params);
            default:
                throw new ApiError(404, "no such path: " + path);
        }
    }

    /** The data file's hot words, the most searched first. */
    private List<String> hotWords() {
        List<String> words = data.getJSONArray("hotWords").toJavaList(String.class);
        words.sort((a, b) -> searchCounts.getOrDefault(b, 0) - searchCounts.getOrDefault(a, 0));
        return words;
    }

    private JSONObject search(JSONObject params) {
        String keyword = params.getString("keyword") == null ? "" : params.getString("keyword").trim();
        int type = params.getIntValue("type");
        int page = Math.max(1, params.getIntValue("page"));
        int size = params.getIntValue("size") > 0 ? params.getIntValue("size") : 10;
        if (!keyword.isEmpty()) {
            searchCounts.merge(keyword, 1, Integer::sum);
        }
        List<JSONObject> matched = new ArrayList<>();
        for (Object o : data.getJSONArray("wallpapers")) {
            JSONObject w = (JSONObject) o;
            if (type != 0 && w.getIntValue("type") != type) {
                continue;
            }
            if (keyword.isEmpty() || w.getString("title").contains(keyword)
                    || w.getJSONArray("tags").contains(keyword)) {
                matched.add(record(w));
            }
        }
        JSONObject result = new JSONObject();
        result.put("records", pageOf(matched, page, size));
        result.put("total", matched.size());
        result.put("current", page);
        result.put("pages", (matched.size() + size - 1) / size);
        return result;
    }

    private static JSONObject record(JSONObject w) {
        JSONObject r = new JSONObject();
        r.put("id", w.getIntValue("id"));
        r.put("type", w.getIntValue("type"));
        r.put("sourceId", w.getString("sourceId"));
        r.put("title", w.getString("title"));
        r.put("url", "files/" + w.getString("file"));
        return r;
    }

    private List<JSONObject> collections(JSONObject params) {
        int page = Math.max(1, params.getIntValue("page"));
        int size = params.getIntValue("size") > 0 ? params.getIntValue("size") : 10;
        List<JSONObject> all = new ArrayList<>();
        for (Object o : data.getJSONArray("collections")) {
            JSONObject c = (JSONObject) ((JSONObject) o).clone();
            c.put("cover", "files/" + c.getString("cover"));
            all.add(c);
        }
        return pageOf(all, page, size);
    }

    private List<JSONObject> banners(JSONObject params) {
        int type = params.getIntValue("type");
        List<JSONObject> result = new ArrayList<>();
        for (Object o : data.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (type == 0 || b.getIntValue("type") == type) {
                JSONObject banner = new JSONObject();
                banner.put("id", b.getIntValue("id"));
                banner.put("title", b.getString("title"));
                banner.put("image", "files/" + b.getString("image"));
                result.add(banner);
            }
        }
        return result;
    }

    /** Sets (flag true) or clears the user's state on a wallpaper; answers the state now held. */
    private JSONObject state(JSONObject params) {
        int id = wallpaperId(params);
        String key = params.getString("userId") + ":" + id;
        boolean changed = params.getBooleanValue("flag") ? states.add(key) : states.remove(key);
        int count = 0;
        for (String s : states) {
            if (s.endsWith(":" + id)) {
                count++;
            }
        }
        JSONObject result = new JSONObject();
        result.put("id", id);
        result.put("state", states.contains(key));
        result.put("changed", changed);
        result.put("count", count);
        return result;
    }

    private JSONObject use(JSONObject params) {
        int id = wallpaperId(params);
        JSONObject result = new JSONObject();
        result.put("id", id);
        result.put("useCount", uses.merge(id, 1, Integer::sum));
        return result;
    }

    private JSONObject sync(JSONObject params) {
        int id = wallpaperId(params);
        boolean first = synced.put(id, params) == null;
        JSONObject result = new JSONObject();
        result.put("id", id);
        result.put("created", first);
        result.put("syncedCount", synced.size());
        return result;
    }

    private int wallpaperId(JSONObject params) {
        Integer id = params.getInteger("id");
        if (id != null) {
            for (Object o : data.getJSONArray("wallpapers")) {
                if (((JSONObject) o).getIntValue("id") == id) {
                    return id;
                }
            }
        }
        throw new ApiError(404, "no such wallpaper: " + id);
    }

    private static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** A small PNG of one solid colour ("#RRGGBB"). */
    private static byte[] png(String color) {
        int rgb = Integer.parseInt(color.substring(1), 16);
        int width = 36, height = 64;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) {
            idat.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0); // 8-bit RGB
        pngChunk(out, "IHDR", header.array());
        pngChunk(out, "IDAT", idat.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(body, 0, body.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** Some bytes standing for a video: an MP4 "ftyp" box followed by filler seeded by the id. */
    private static byte[] videoBytes(int id) {
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        buffer.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        while (buffer.hasRemaining()) {
            buffer.put((byte) (id * 31 + buffer.position()));
        }
        return buffer.array();
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
