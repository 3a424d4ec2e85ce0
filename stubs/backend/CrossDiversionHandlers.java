// Stand-in for the backend's cross-promotion and ad-coupon services: the AB experiments that
// init_config sends in "ab_config", the coupon switch of the option config (catch_option),
// cross_diversion/show_entrance (whether a device may show an activity point) and the coupons a
// device holds (coupon/count, coupon/consume), all from the state a test sets here.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CrossDiversionHandlers {
    // experiment key -> its JSON object
    private static final Map<String, String> experiments = new LinkedHashMap<String, String>();
    private static final Set<String> entrancePoints = new HashSet<String>();
    // device id -> coupons left
    private static final Map<String, Integer> coupons = new HashMap<String, Integer>();
    private static boolean skipCouponEnabled;

    /** From now on init_config sends this experiment. */
    public static synchronized void setExperiment(String key, String status, String groupName,
                                                  String diversionGroupName, String activityPointJson) {
        experiments.put(key, "{\"status\":" + quote(status) + ",\"group_name\":" + quote(groupName)
                + ",\"diversion_group_name\":" + quote(diversionGroupName)
                + ",\"activity_point\":" + (activityPointJson == null ? "{}" : activityPointJson) + "}");
    }

    /** Whether show_entrance lets devices show this activity point (entry_button or popup). */
    public static synchronized void setEntranceEnabled(String activityPoint, boolean enabled) {
        if (enabled) {
            entrancePoints.add(activityPoint);
        } else {
            entrancePoints.remove(activityPoint);
        }
    }

    public static synchronized void setSkipCouponEnabled(boolean enabled) {
        skipCouponEnabled = enabled;
    }

    public static synchronized void setCoupons(String deviceId, int count) {
        coupons.put(deviceId, count);
    }

    public static synchronized int coupons(String deviceId) {
        Integer count = coupons.get(deviceId);
        return count == null ? 0 : count;
    }

    public static synchronized void reset() {
        experiments.clear();
        entrancePoints.clear();
        coupons.clear();
        skipCouponEnabled = false;
    }

    /** init_config's "ab_config" object. */
    static synchronized String abConfig() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> entry : experiments.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(quote(entry.getKey())).append(':').append(entry.getValue());
        }
        return sb.append('}').toString();
    }

    /** The option config's "catch_option" object. */
    static synchronized String catchOption() {
        return "{\"enable_skip_coupon\":" + skipCouponEnabled + "}";
    }

    static void register(HttpServer server) {
        server.createContext("/game_sdk/light_game/cross_diversion/show_entrance", new Handler() {
            @Override
            String answer(Map<String, String> params) {
                return showEntrance(params.get("device_id"), params.get("package"), params.get("activity_point"));
            }
        });
        server.createContext("/game_sdk/light_game/coupon/count", new Handler() {
            @Override
            String answer(Map<String, String> params) {
                String did = params.get("device_id");
                if (did == null || did.isEmpty()) {
                    return "{\"code\":4,\"message\":\"device_id is empty\"}";
                }
                return "{\"code\":0,\"message\":\"success\",\"data\":{\"count\":" + coupons(did) + "}}";
            }
        });
        server.createContext("/game_sdk/light_game/coupon/consume", new Handler() {
            @Override
            String answer(Map<String, String> params) {
                return consume(params.get("device_id"));
            }
        });
    }

    private static synchronized String showEntrance(String did, String pkg, String activityPoint) {
        if (did == null || did.isEmpty() || pkg == null || pkg.isEmpty()) {
            return "{\"code\":4,\"message\":\"device_id or package is empty\"}";
        }
        int enable = entrancePoints.contains(activityPoint) ? 1 : 0;
        return "{\"code\":0,\"message\":\"success\",\"data\":{\"enable\":" + enable + "}}";
    }

    private static synchronized String consume(String did) {
        if (did == null || did.isEmpty()) {
            return "{\"code\":4,\"message\":\"device_id is empty\"}";
        }
        int left = coupons(did);
        if (left <= 0) {
            return "{\"code\":1,\"message\":\"no coupon left\"}";
        }
        coupons.put(did, left - 1);
        return "{\"code\":0,\"message\":\"success\",\"data\":{\"count\":" + (left - 1) + "}}";
    }

    private static String quote(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private abstract static class Handler implements HttpHandler {
        abstract String answer(Map<String, String> params) throws IOException;

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(read(exchange.getRequestBody())));
            byte[] bytes = answer(params).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
