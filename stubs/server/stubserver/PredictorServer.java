// Stand-in for the servers the app talks to and that can't be had here: its predictor API
// (predictor.example and api.example: longin, data, invite_list and update_user under
// /api/connector/) and its two K-line sources (klineproxy.example /api/v3/klines and
// api.zb.work /data/v1/kline). JDK only: HTTP on port 80, HTTPS on 443 with the key store named by
// -Djavax.net.ssl.keyStore. Host names reach it through -Djdk.net.hosts.file (see README).
// Runs alone: java -Djavax.net.ssl.keyStore=... stubs/server/stubserver/PredictorServer.java
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLContext;

/**
 * Serves JSON over HTTP and HTTPS from one handler: the Binance-style kline path answers unsigned,
 * and every other path first needs a sign equal to the hex MD5 of scheme, Host, path, timestamp
 * and token before it reaches the other kline reply or the predictor endpoints. Users live only in
 * the two maps, keyed by wxid and by id, and api is synchronized over them. Prices come from
 * price, which depends only on symbol and time, so a closed period gives the same candle, and the
 * same levels, on every call and on both kline paths.
 */
public class PredictorServer {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /** The levels a user below VIP level 1 does not get. */
    private static final String[] VIP_KEYS = {"press2", "support2", "t3Press1", "t3Support1"};

    /** A user of the predictor API. */
    static final class User {
        final int id;
        int vipLevel;
        final long vipOverDate;
        Integer inviter;

        User(int id, long vipOverDate) {
            this.id = id;
            this.vipOverDate = vipOverDate;
        }
    }

    private static final Map<String, User> usersByWxid = new HashMap<>();
    private static final Map<Integer, User> usersById = new LinkedHashMap<>();
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("PredictorServer: HTTP on 80, HTTPS on 443");
    }

    /** Starts both listeners once; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        http.createContext("/", exchange -> serve(exchange, "http"));
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        https.createContext("/", exchange -> serve(exchange, "https"));
        http.start();
        https.start();
        started = true;
    }

    /** Only a test's own call raises a user's VIP level. */
    public static synchronized void setVipLevel(int userId, int vipLevel) {
        usersById.get(userId).vipLevel = vipLevel;
    }

    private static void serve(HttpExchange exchange, String scheme) throws IOException {
        String body;
        int status = 200;
        try {
            String raw = "POST".equals(exchange.getRequestMethod())
                    ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    : exchange.getRequestURI().getRawQuery();
            Map<String, String> params = parse(raw);
            String path = exchange.getRequestURI().getPath();
            String url = scheme + "://" + exchange.getRequestHeaders().getFirst("Host") + path;
            if (path.equals("/api/v3/klines")) {
                body = binanceKlines(params);
            } else if (!signed(url, params)) {
                body = fail("sign mismatch");
            } else if (path.equals("/data/v1/kline")) {
                body = zbKlines(params);
            } else if (path.startsWith("/api/connector/")) {
                body = api(path.substring("/api/connector/".length()), params);
            } else {
                status = 404;
                body = fail("no such path");
            }
        } catch (RuntimeException e) {
            status = 400;
            body = fail(String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The client signs the bare URL followed by timestamp and token: sign is their hex MD5. */
    static boolean signed(String url, Map<String, String> params) {
        String timestamp = params.get("timestamp");
        String token = params.get("token");
        return timestamp != null && token != null && md5(url + timestamp + token).equals(params.get("sign"));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized String api(String endpoint, Map<String, String> params) {
        switch (endpoint) {
            case "longin_fblq_hash": {
                String wxid = required(params, "wxid");
                User user = usersByWxid.get(wxid);
                if (user == null) {
                    user = new User(1001 + usersById.size(), System.currentTimeMillis());
                    usersByWxid.put(wxid, user);
                    usersById.put(user.id, user);
                }
                return success("{\"id\":" + user.id + ",\"vipLevel\":" + user.vipLevel
                        + ",\"vipOverDate\":" + user.vipOverDate + "}");
            }
            case "data_fblq_hash": {
                User user = usersById.get(number(params, "userid"));
                if (user == null) {
                    return fail("unknown user");
                }
                return success(levels(required(params, "name"), required(params, "time"),
                        number(params, "historydate"), user.vipLevel >= 1));
            }
            case "invite_list_fblq_hash": {
                int openid = number(params, "openid");
                StringBuilder list = new StringBuilder();
                for (User user : usersById.values()) {
                    if (user.inviter != null && user.inviter == openid) {
                        list.append(list.length() == 0 ? "" : ",")
                                .append("{\"id\":").append(user.id).append(",\"vipLevel\":").append(user.vipLevel).append("}");
                    }
                }
                return success("{\"list\":[" + list + "]}");
            }
            case "update_user_fblq_hash": {
                User user = usersById.get(number(params, "userid"));
                String invitedText = required(params, "invited");
                User inviter = invitedText.matches("\\d{1,9}") ? usersById.get(Integer.parseInt(invitedText)) : null;
                if (user == null) {
                    return fail("unknown user");
                } else if (inviter == null) {
                    return fail("no user has invite code " + invitedText);
                } else if (inviter == user) {
                    return fail("you cannot invite yourself");
                } else if (user.inviter != null) {
                    return fail("your inviter is already set");
                }
                user.inviter = inviter.id;
                return success("{}");
            }
            default:
                return fail("no such api " + endpoint);
        }
    }

    /**
     * The levels of the period historydate periods before the current one, from the candle of
     * the period before it: the range (press1, support1) and floor pivots beyond it.
     */
    private static String levels(String name, String time, int historydate, boolean vip) {
        long period = periodMillis(time.startsWith("4h") ? "4h" : "1d");
        long start = periodStart(System.currentTimeMillis(), period) + historydate * period;
        double[] c = candle(name.toUpperCase(), period, start - period);
        double high = c[1], low = c[2], close = c[3];
        double pivot = (high + low + close) / 3;
        Map<String, Double> levels = new LinkedHashMap<>();
        levels.put("press1", high);
        levels.put("support1", low);
        levels.put("mbPress1", 2 * pivot - low);
        levels.put("mbSupport1", 2 * pivot - high);
        levels.put("press2", pivot + (high - low));
        levels.put("support2", pivot - (high - low));
        levels.put("t3Press1", high + 2 * (pivot - low));
        levels.put("t3Support1", low - 2 * (high - pivot));
        if (!vip) {
            for (String key : VIP_KEYS) {
                levels.remove(key);
            }
        }
        StringBuilder json = new StringBuilder("{\"createDate\":" + (start + period / 2));
        for (Map.Entry<String, Double> level : levels.entrySet()) {
            json.append(",\"").append(level.getKey()).append("\":").append(round(level.getValue()));
        }
        return json.append("}").toString();
    }

    private static String binanceKlines(Map<String, String> params) {
        StringBuilder json = new StringBuilder("[");
        // Binance returns twelve fields per kline and treats limit as optional, defaulting to 500;
        // here each row has only the open time, the four prices and volume as strings, and the
        // close time, and a missing or non-numeric limit gives a 400 with a {"code":"fail"} body
        // instead of Binance's numeric error code.
        for (double[] c : candles(required(params, "symbol"), required(params, "interval"), number(params, "limit"))) {
            long open = (long) c[4];
            json.append(json.length() == 1 ? "" : ",").append("[").append(open)
                    .append(",\"").append(round(c[0])).append("\",\"").append(round(c[1]))
                    .append("\",\"").append(round(c[2])).append("\",\"").append(round(c[3]))
                    .append("\",\"").append(round(c[5])).append("\",").append(open + (long) c[6] - 1).append("]");
        }
        return json.append("]").toString();
    }

    private static String zbKlines(Map<String, String> params) {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (double[] c : candles(required(params, "market"), required(params, "type"), number(params, "size"))) {
            json.append(json.length() == 9 ? "" : ",").append("[").append((long) c[4]).append(",")
                    .append(round(c[0])).append(",").append(round(c[1])).append(",").append(round(c[2]))
                    .append(",").append(round(c[3])).append(",").append(round(c[5])).append("]");
        }
        return json.append("]}").toString();
    }

    /** count candles, oldest first, the last one the current period: open, high, low, close, open time, volume, period. */
    private static List<double[]> candles(String symbol, String interval, int count) {
        long period = periodMillis(interval);
        long current = periodStart(System.currentTimeMillis(), period);
        List<double[]> rows = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            double[] c = candle(symbol.toUpperCase(), period, current - i * period);
            rows.add(new double[]{c[0], c[1], c[2], c[3], current - i * period, c[4], period});
        }
        return rows;
    }

    /** One candle (open, high, low, close, volume); a period that has not ended closes at the current price. */
    static double[] candle(String symbol, long period, long start) {
        long end = Math.min(start + period, System.currentTimeMillis() / MINUTE * MINUTE);
        double open = price(symbol, start);
        double close = price(symbol, end);
        Random random = new Random(symbol.hashCode() * 31L + start + period);
        double high = Math.max(open, close) * (1 + 0.01 * random.nextDouble() * period / DAY);
        double low = Math.min(open, close) * (1 - 0.01 * random.nextDouble() * period / DAY);
        return new double[]{open, high, low, close, 1000 * (1 + random.nextDouble())};
    }

    /** The walk's price of symbol at time t: slow waves around a base set by the symbol, plus a step seeded by t. */
    static double price(String symbol, long t) {
        double base = 5 + Math.abs((long) symbol.hashCode()) % 60000;
        double days = (double) t / DAY;
        double wave = 0.06 * Math.sin(days * 2 * Math.PI / 9) + 0.03 * Math.sin(days * 2 * Math.PI / 1.7);
        double step = 0.004 * new Random(symbol.hashCode() * 17L + t).nextGaussian();
        return base * (1 + wave + step);
    }

    /** 15m, 1h (or 1hour), 4h, 1d (or 1day) and 1w. */
    static long periodMillis(String interval) {
        if (interval.startsWith("15m")) {
            return 15 * MINUTE;
        } else if (interval.startsWith("1h")) {
            return HOUR;
        } else if (interval.startsWith("4h")) {
            return 4 * HOUR;
        } else if (interval.startsWith("1d")) {
            return DAY;
        } else if (interval.startsWith("1w")) {
            return 7 * DAY;
        }
        throw new IllegalArgumentException("unknown interval " + interval);
    }

    /** Periods start on UTC boundaries; weeks on Monday (the epoch was a Thursday). */
    static long periodStart(long t, long period) {
        long offset = period == 7 * DAY ? 4 * DAY : 0;
        return Math.floorDiv(t - offset, period) * period + offset;
    }

    private static double round(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static int number(Map<String, String> params, String name) {
        try {
            return Integer.parseInt(required(params, name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a number");
        }
    }

    private static String success(String data) {
        return "{\"code\":\"success\",\"data\":" + data + "}";
    }

    private static String fail(String msg) {
        return "{\"code\":\"fail\",\"msg\":\"" + msg.replace("\"", "'") + "\"}";
    }
}
