/*
 * Stand-in for the shop's API server ("http://api.shopguide.example/" and "http://mapi.shop.example/"),
 * which cannot be had. It answers the routes that the app's ApiService calls (listed in ROUTES below) from one data file,
 * data/api-data.json: it checks the app key and the sign, filters, sorts and pages the goods, matches
 * keywords and computes the rush rounds and countdown times from its own clock, which tests can move.
 * It also serves the placeholder images (data/img) and HTML pages (data/page) that the data names,
 * with absolute URLs built from the request's Host header. Tests start it with start(dataDir) and
 * point the app at baseUrl() through the system property api.base.url.
 */
package com.talrodor.shoppingguide.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStubServer {
    private static final String APP_KEY = "762337";
    private static final String SECRET = "sg-762337-secret";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern ROUND_TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?::\\d{2})?\\s*$");
    private static final Pattern STATIC_NAME = Pattern.compile("[A-Za-z0-9_-]+\\.(png|html)");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The routes that the app's ApiService calls, and the parameters each requires. */
    private static final Map<String, List<String>> ROUTES = Map.ofEntries(
            Map.entry("index/classify", List.of()), Map.entry("index/config", List.of()),
            Map.entry("index/ad", List.of()), Map.entry("goods/list", List.of()),
            Map.entry("goods/new", List.of()), Map.entry("ddq/rounds", List.of()),
            Map.entry("ddq/goods", List.of("round")), Map.entry("ddq/every", List.of("rob", "type")),
            Map.entry("ddq/miu", List.of("id")), Map.entry("search/hot", List.of()),
            Map.entry("search/related", List.of("kw")), Map.entry("search/goods", List.of("kw")),
            Map.entry("goods/link", List.of("id")), Map.entry("app/version", List.of()),
            Map.entry("app/page", List.of("code")));

    private final Path dataDir;
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> overrides = new ConcurrentHashMap<>();
    private volatile Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
    private volatile boolean failing;

    private ApiStubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(Files.readString(dataDir.resolve("api-data.json"))).getAsJsonObject();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Reads dataDir/api-data.json and starts serving on 127.0.0.1 at a free port. */
    public static ApiStubServer start(Path dataDir) {
        try {
            ApiStubServer stub = new ApiStubServer(dataDir);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The clock that rounds and rush times are computed from; its zone is the server's zone. */
    public void setClock(Clock clock) { this.clock = clock; }

    /** While true every API route answers {"status":500,"msg":"server error"}. */
    public void setFailing(boolean failing) { this.failing = failing; }

    /** The route (parameter r, "" when absent) of each API request received, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Makes a route answer {"status":0,"msg":"ok","data":jsonData} verbatim; null removes the override. */
    public void setOverride(String route, String jsonData) {
        if (jsonData == null) {
            overrides.remove(route);
        } else {
            JsonParser.parseString(jsonData); // fail fast on a malformed test value
            overrides.put(route, jsonData);
        }
    }

    public static void main(String[] args) {
        ApiStubServer stub = start(Paths.get(args.length > 0 ? args[0] : "stubs/server/data"));
        System.out.println(stub.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            if (path.equals("/")) {
                String body = api(parseQuery(ex.getRequestURI().getRawQuery()), host);
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(UTF_8));
            } else if (path.startsWith("/img/") || path.startsWith("/page/")) {
                serveFile(ex, path);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        boolean img = path.startsWith("/img/");
        String name = path.substring(img ? 5 : 6);
        Matcher m = STATIC_NAME.matcher(name);
        Path file = dataDir.resolve(img ? "img" : "page").resolve(name);
        if (!m.matches() || !m.group(1).equals(img ? "png" : "html") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            return;
        }
        send(ex, 200, img ? "image/png" : "text/html; charset=utf-8", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return q;
    }

    // ---- API envelope, sign and dispatch ----

    private String api(Map<String, String> q, String host) {
        String route = q.getOrDefault("r", "");
        requests.add(route);
        if (failing) return error(500, "server error");
        if (!APP_KEY.equals(q.get("app_key")) || !sign(q).equals(q.get("sign"))) return error(1001, "bad sign");
        String override = overrides.get(route);
        if (override != null) return "{\"status\":0,\"msg\":\"ok\",\"data\":" + override + "}";
        if (route.isEmpty()) return error(1003, "missing r");
        List<String> required = ROUTES.get(route);
        if (required == null) return error(1002, "unknown route");
        for (String name : required) {
            if (param(q, name) == null) return error(1003, "missing " + name);
        }
        return GSON.toJson(obj("status", 0, "msg", "ok", "data", answer(route, q, host)));
    }

    private static String error(int status, String msg) { return GSON.toJson(obj("status", status, "msg", msg)); }

    /** Lowercase hex MD5 of the params except sign, sorted by key, "k=v" joined by "&", then the secret. */
    static String sign(Map<String, String> params) {
        Map<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        String text = sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&")) + SECRET;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement answer(String route, Map<String, String> q, String host) {
        switch (route) {
            case "index/classify": return classify(host);
            case "index/config": return config(host);
            case "index/ad": return ad(host);
            case "goods/list": return goodsList(q, host);
            case "goods/new": return goodsNew(q, host);
            case "ddq/rounds": return rounds();
            case "ddq/goods": return roundGoods(param(q, "round"), host);
            case "ddq/every": return halfPrice(param(q, "rob"), host);
            case "ddq/miu": return obj("url", page(host, str(data, "rush_page") + "?id=" + enc(param(q, "id"))));
            case "search/hot": return searchHot();
            case "search/related": return related(param(q, "kw"));
            case "search/goods": return searchGoods(q, host);
            case "goods/link": return obj("url", page(host, str(data, "goods_page") + "?id=" + enc(param(q, "id"))));
            case "app/version": return version(host);
            case "app/page": return obj("url", page(host, str(data.getAsJsonObject("pages"), param(q, "code"))));
            default: throw new IllegalStateException("no answer for " + route);
        }
    }

    // ---- routes ----

    private JsonElement classify(String host) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects("categories")) {
            out.add(obj("cid", str(c, "cid"), "title", str(c, "title"), "image", img(host, str(c, "image"))));
        }
        return out;
    }

    private JsonElement config(String host) {
        JsonObject c = data.getAsJsonObject("config");
        return obj("logo", img(host, str(c, "logo")), "hot_search", str(c, "hot_search"),
                "effects_url", page(host, str(c, "effects_page")), "half_banner", img(host, str(c, "half_banner")));
    }

    private JsonElement ad(String host) {
        JsonObject a = data.getAsJsonObject("ad");
        return obj("id", str(a, "id"), "image", img(host, str(a, "image")), "url", page(host, str(a, "url")));
    }

    private JsonElement goodsList(Map<String, String> q, String host) {
        String cid = param(q, "cid");
        String tag = param(q, "tag");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objects("goods")) {
            double price = num(g, "price");
            if (cid != null && !cid.equals(str(g, "cid"))) continue;
            if ("1".equals(tag) && price > 9.90) continue;
            if ("2".equals(tag) && (price <= 9.90 || price > 19.90)) continue;
            list.add(g);
        }
        Comparator<JsonObject> order = switch (intParam(q, "sort", 0)) {
            case 1 -> byNumber("sell_num").reversed();
            case 2 -> byNumber("price");
            case 3 -> byNumber("price").reversed();
            case 4 -> byNumber("coupon_value").reversed();
            default -> null; // 0: data order
        };
        if (order != null) list.sort(order); // stable: ties keep the data order
        return paged(list, q, host);
    }

    private JsonElement goodsNew(Map<String, String> q, String host) {
        int day = intParam(q, "day", 0);
        List<JsonObject> list = objects("goods").stream().filter(g -> (int) num(g, "day") == day).toList();
        JsonObject out = paged(list, q, host);
        JsonArray banners = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("new_banners")) banners.add(img(host, b.getAsString()));
        out.add("banners", banners);
        return out;
    }

    private JsonElement rounds() {
        ZonedDateTime now = ZonedDateTime.now(clock);
        LocalDate today = now.toLocalDate();
        List<Integer> hours = objects("rounds").stream().map(r -> (int) num(r, "hour")).sorted().toList();
        int current = 0; // the last round that has started; the first one when none has
        for (int i = 0; i < hours.size(); i++) {
            if (started(today, hours.get(i), now)) current = i;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < hours.size(); i++) {
            int hour = hours.get(i);
            int status = !started(today, hour, now) ? 2 : i == current ? 1 : 0;
            list.add(obj("value", today.atTime(hour, 0).format(TIME), "round_show", String.format("%02d:00", hour),
                    "status", status, "status_text", status == 0 ? "已开抢" : status == 1 ? "抢购进行中" : "即将开始",
                    "current", i == current ? 1 : 0));
        }
        return obj("server_time", now.toEpochSecond(), "rounds", list);
    }

    private static boolean started(LocalDate today, int hour, ZonedDateTime now) {
        return !today.atTime(hour, 0).atZone(now.getZone()).isAfter(now);
    }

    /** The goods of the round whose hour the value names ("2026-12-12 10:00:00" or "10:00"), any day. */
    private JsonElement roundGoods(String round, String host) {
        JsonArray banners = new JsonArray();
        JsonArray list = new JsonArray();
        Matcher m = ROUND_TIME.matcher(round);
        if (m.find() && Integer.parseInt(m.group(2)) == 0) {
            int hour = Integer.parseInt(m.group(1));
            for (JsonObject r : objects("rounds")) {
                if ((int) num(r, "hour") != hour) continue;
                for (JsonElement b : r.getAsJsonArray("banners")) banners.add(obj("url", img(host, b.getAsString())));
                for (JsonElement id : r.getAsJsonArray("goods")) {
                    JsonObject g = goodsById(id.getAsString());
                    if (g != null) list.add(goodsOut(g, host));
                }
            }
        }
        return obj("banners", banners, "list", list);
    }

    /** rob=1: rushes running now; rob=2: rushes starting later. Start offsets in the data are from now. */
    private JsonElement halfPrice(String rob, String host) {
        long nowSec = clock.instant().getEpochSecond();
        JsonArray out = new JsonArray();
        for (JsonObject h : objects("half")) {
            long start = nowSec + (long) num(h, "start");
            long length = (long) num(h, "length");
            boolean running = start <= nowSec && start + length > nowSec;
            boolean coming = start > nowSec;
            if (!("1".equals(rob) && running) && !("2".equals(rob) && coming)) continue;
            out.add(obj("id", str(h, "id"), "title", str(h, "title"), "image", img(host, str(h, "image")),
                    "price", str(h, "price"), "original_price", str(h, "original_price"), "sell_num", str(h, "sell_num"),
                    "start_time", Instant.ofEpochSecond(start).atZone(clock.getZone()).format(TIME),
                    "qiang_sort", String.valueOf(length), "server_time", nowSec));
        }
        return out;
    }

    private JsonElement searchHot() {
        return obj("hot", data.getAsJsonArray("hot"), "category", data.getAsJsonArray("search_category"));
    }

    /** Hot words, then the words of the goods titles, that contain kw (ignoring case); at most 10. */
    private JsonElement related(String kw) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject h : objects("hot")) words.add(str(h, "name"));
        for (JsonObject g : objects("goods")) Collections.addAll(words, str(g, "title").trim().split("\\s+"));
        JsonArray out = new JsonArray();
        for (String w : words) {
            if (out.size() < 10 && contains(w, kw)) out.add(w);
        }
        return out;
    }

    private JsonElement searchGoods(Map<String, String> q, String host) {
        String kw = param(q, "kw");
        boolean net = "1".equals(param(q, "all"));
        List<JsonObject> all = objects("goods");
        List<JsonObject> list = all.stream()
                .filter(g -> !net || (g.has("net") && g.get("net").getAsBoolean()))
                .filter(g -> contains(str(g, "title"), kw)).toList();
        JsonObject out = paged(list, q, host);
        JsonArray recommend = new JsonArray(); // the six best sellers
        all.stream().sorted(byNumber("sell_num").reversed()).limit(6).forEach(g -> recommend.add(goodsOut(g, host)));
        out.add("recommend", recommend);
        return out;
    }

    private JsonElement version(String host) {
        JsonObject v = data.getAsJsonObject("version");
        return obj("version_name", str(v, "version_name"), "version_code", (int) num(v, "version_code"),
                "download_url", page(host, str(v, "download_page")), "share_url", page(host, str(v, "share_page")));
    }

    // ---- helpers ----

    private JsonObject paged(List<JsonObject> list, Map<String, String> q, String host) {
        int page = Math.max(1, intParam(q, "page", 1));
        int size = intParam(q, "size", 20);
        if (size < 1) size = 20;
        JsonArray items = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(list.size(), from + size); i++) items.add(goodsOut(list.get((int) i), host));
        return obj("total", list.size(), "page", page, "list", items);
    }

    private static JsonObject goodsOut(JsonObject g, String host) {
        return obj("id", str(g, "id"), "title", str(g, "title"), "image", img(host, str(g, "image")),
                "price", str(g, "price"), "coupon_value", str(g, "coupon_value"), "sell_num", str(g, "sell_num"),
                "cid", str(g, "cid"), "is_new", (int) num(g, "is_new"), "is_video", (int) num(g, "is_video"),
                "goods_tag_icon", img(host, str(g, "goods_tag_icon")), "price_tag", str(g, "price_tag"));
    }

    private static Comparator<JsonObject> byNumber(String key) { return Comparator.comparingDouble(g -> num(g, key)); }

    private JsonObject goodsById(String id) {
        return objects("goods").stream().filter(g -> id.equals(str(g, "id"))).findFirst().orElse(null);
    }

    private List<JsonObject> objects(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    /** A JSON object from key/value pairs; values are JSON elements, numbers or strings. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) o.add(key, (JsonElement) value);
            else if (value instanceof Number) o.addProperty(key, (Number) value);
            else o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static String img(String host, String name) { return absolute(host, "img/", name); }

    private static String page(String host, String name) { return absolute(host, "page/", name); }

    /** "" stays empty, an http(s) URL stays as it is, a file name becomes http://host/dir/name. */
    private static String absolute(String host, String dir, String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return "http://" + host + "/" + dir + name;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** A parameter's value, or null when it is absent or empty. */
    private static String param(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null || v.trim().isEmpty() ? null : v;
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        try {
            String v = param(q, name);
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean contains(String text, String kw) {
        return text.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT));
    }

    private static String enc(String s) { return URLEncoder.encode(s, UTF_8); }
}
