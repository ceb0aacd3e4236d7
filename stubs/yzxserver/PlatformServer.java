/*
 * Stand-in for the YZX platform server (a game's server that can't be had here): a small HTTP
 * server on this machine. A POST to a path that APIManager calls is answered from the request and
 * from the games and barred accounts of its data (platform-data.json); a GET serves a file under
 * its www folder, as the game's file host.
 */
package yzxserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformServer {

    /** The common parameters every SDK request carries (ParameterMap). */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList("packagename", "channelparams",
            "channelparam", "imei", "mac", "model", "screenwidth", "screenheight", "manufacturer", "osver", "imsi",
            "platform", "uuid", "androidid", "userip", "channelid", "gameid", "sdkverid", "gameverid", "ts", "sign"));

    private final JsonObject games;
    private final Set<String> barred = new HashSet<>();
    private final File www;
    /** openid -> game id, for every openid a token was issued to. */
    private final Map<String, String> openids = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger();
    /** What orders, role reports and collects sent, without the common parameters, one line each. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private String base;

    public PlatformServer(String data, File www) {
        JsonObject root = JsonParser.parseString(data).getAsJsonObject();
        games = root.getAsJsonObject("games");
        for (JsonElement uid : root.getAsJsonArray("barred")) {
            barred.add(uid.getAsString());
        }
        this.www = www;
    }

    /** The data file that comes with the stand-in. */
    public static String defaultData() throws IOException {
        try (InputStream in = PlatformServer.class.getResourceAsStream("/yzxserver/platform-data.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** Serves on the port of baseUrl, on every local address. */
    public void start(String baseUrl) throws IOException {
        base = baseUrl;
        http = HttpServer.create(new InetSocketAddress(URI.create(baseUrl).getPort()), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        int status = 200;
        if ("GET".equals(exchange.getRequestMethod())) {
            File file = new File(www, path);
            if (file.isFile() && file.getCanonicalPath().startsWith(www.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
                body = new byte[0];
            }
        } else {
            Map<String, String> params = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            body = answer(path, params).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonObject answer(String path, Map<String, String> p) {
        JsonObject game = games.getAsJsonObject(String.valueOf(p.get("gameid")));
        if (game == null) {
            return reply(404, "unknown game");
        }
        String key = game.get("key").getAsString();
        if (!md5(p.get("gameid") + p.get("channelid") + p.get("uuid") + p.get("ts") + key).equals(p.get("sign"))) {
            return reply(403, "bad sign");
        }
        switch (path) {
            case "sdk/init":
                return init(game);
            case "user/channeltoken":
                return channelToken(game, p.get("token"));
            case "user/token":
                return token(p, key);
            case "pay/order":
                keep(path, p);
                return order(game, p, key);
            case "role/report":
            case "event/collect":
                keep(path, p);
                return reply(200, "Success");
            default:
                return reply(404, "unknown path");
        }
    }

    private void keep(String path, Map<String, String> p) {
        Map<String, String> own = new TreeMap<>(p);
        own.keySet().removeAll(COMMON);
        received.add(path + " " + own);
    }

    private JsonObject init(JsonObject game) {
        JsonObject data = new JsonObject();
        for (String name : new String[]{"gameurl", "gamever", "ext", "notice"}) {
            if (game.has(name)) {
                data.add(name, game.get(name));
            }
        }
        return reply(200, "Success", data);
    }

    /** The channel stand-in's token is uid.md5(uid + channel key). */
    private JsonObject channelToken(JsonObject game, String token) {
        int dot = token == null ? -1 : token.lastIndexOf('.');
        JsonObject result = new JsonObject();
        if (dot > 0 && md5(token.substring(0, dot) + game.get("channelKey").getAsString()).equals(token.substring(dot + 1))) {
            JsonObject user = new JsonObject();
            user.addProperty("uid", token.substring(0, dot));
            result.addProperty("code", 1);
            result.addProperty("data", user.toString());
        } else {
            result.addProperty("code", 0);
            result.addProperty("msg", "invalid token");
        }
        JsonObject data = new JsonObject();
        data.addProperty("data", encode(result.toString()));
        return reply(200, "Success", data);
    }

    private JsonObject token(Map<String, String> p, String key) {
        JsonObject data = new JsonObject();
        String uid = p.get("openid");
        if (barred.contains(uid)) {
            data.addProperty("reg_limit", 1);
            data.addProperty("tip_msg", "该账号已被限制注册");
            return reply(200, "Success", data);
        }
        String openid = md5(p.get("gameid") + ":" + p.get("channelid") + ":" + uid);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        openids.put(openid, p.get("gameid"));
        data.addProperty("openid", openid);
        data.addProperty("ts", ts);
        data.addProperty("sign", md5(openid + ts + key));
        data.addProperty("channelid", p.get("channelid"));
        data.addProperty("reg_limit", 0);
        data.addProperty("tip_msg", "");
        return reply(200, "Success", data);
    }

    private JsonObject order(JsonObject game, Map<String, String> p, String key) {
        if (!p.get("gameid").equals(openids.get(p.get("openid")))) {
            return reply(401, "unknown openid");
        }
        int price = Integer.parseInt(p.get("paybill"));
        JsonObject data = new JsonObject();
        if (game.has("payLimit") && price > game.get("payLimit").getAsInt()) {
            data.addProperty("pay_limit", 1);
            data.addProperty("tip_msg", "单笔支付超过限额");
            return reply(200, "Success", data);
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String orderid = time + String.format("%04d", orders.incrementAndGet() % 10000);
        String corderid = md5(orderid + p.get("openid")).substring(0, 16);
        data.addProperty("orderid", orderid);
        data.addProperty("corderid", corderid);
        data.addProperty("time", time);
        data.addProperty("sign", md5(orderid + price + time + key));
        data.addProperty("notifyurl", base + "pay/notify");
        data.addProperty("gamemoney", price);
        data.addProperty("data", p.get("extstr"));
        data.addProperty("paykey", md5(corderid + key));
        data.addProperty("tradecode", "corderid=" + corderid + "&gamemoney=" + price + "&time=" + time);
        data.addProperty("orderData", "orderid=" + orderid + "&corderid=" + corderid + "&paytime=" + time
                + "&price=" + price + "&gamemoney=" + price);
        if (game.has("h5PayUrl")) {
            data.addProperty("pay_change", 1);
            data.addProperty("url", game.get("h5PayUrl").getAsString() + "?orderid=" + orderid);
        }
        return reply(200, "Success", data);
    }

    private static JsonObject reply(int code, String msg) {
        return reply(code, msg, null);
    }

    private static JsonObject reply(int code, String msg, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
