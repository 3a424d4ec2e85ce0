// Stand-in for the backend's anti-addiction service (anti_addiction/info, type DEVICE): answers a
// device's play-time limits from the real-name state RealNameHandlers holds for it (bd_did). A
// verified adult is not limited (the rest of the day is left); any other device has a daily
// allowance of minutes, counted from its first request of the day, and none once it is spent. A
// verified minor with nothing left is in the minor limit. The server time goes in "extra".
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

public class AntiAddictionHandlers {
    private static int dailyMinutes = 60;
    // "<did>:<day>" -> time of the device's first request that day, in ms.
    private static final Map<String, Long> firstRequests = new HashMap<String, Long>();

    public static synchronized void setDailyMinutes(int minutes) {
        dailyMinutes = minutes;
    }

    public static synchronized void reset() {
        dailyMinutes = 60;
        firstRequests.clear();
    }

    static void register(HttpServer server) {
        server.createContext("/game_sdk/light_game/anti_addiction/info", new Handler() {
            @Override
            String answer(Map<String, String> params) {
                return info(params.get("type"), params.get("bd_did"));
            }
        });
    }

    private static synchronized String info(String type, String did) {
        if (!"DEVICE".equals(type) || did == null || did.isEmpty()) {
            return "{\"code\":4,\"message\":\"参数错误\"}";
        }
        long now = System.currentTimeMillis();
        LocalDateTime time = LocalDateTime.now();
        LocalDate today = time.toLocalDate();
        Boolean adult = RealNameHandlers.deviceAdult(did);
        int remain;
        if (Boolean.TRUE.equals(adult)) {
            remain = (int) time.until(today.plusDays(1).atStartOfDay(), ChronoUnit.MINUTES);
        } else {
            String key = did + ":" + today;
            Long first = firstRequests.get(key);
            if (first == null) {
                first = now;
                firstRequests.put(key, first);
            }
            remain = Math.max(0, dailyMinutes - (int) ((now - first) / 60000));
        }
        boolean minorLimit = Boolean.FALSE.equals(adult) && remain == 0;
        boolean holiday = today.getDayOfWeek() == DayOfWeek.SATURDAY || today.getDayOfWeek() == DayOfWeek.SUNDAY;
        return "{\"code\":0,\"message\":\"success\",\"data\":{\"remain_time\":" + remain
                + ",\"is_holiday\":" + holiday + ",\"is_in_minor_limit\":" + minorLimit
                + "},\"extra\":{\"server_time\":" + now / 1000 + "}}";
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
