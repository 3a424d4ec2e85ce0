// Stand-in for the backend's anti-addiction service (anti_addiction/info, type DEVICE): answers a
// device's play-time limits from the real-name state RealNameHandlers holds for it (bd_did). A
// verified adult is not limited (the rest of the day is left); any other device has a daily
// allowance of minutes, counted from its first request of the day, and none once it is spent. A
// verified minor with nothing left is in the minor limit. The server time goes in "extra".
package backend;

import com.sun.net.httpserver.HttpServer;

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
        server.createContext("/game_sdk/light_game/anti_addiction/info", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return info(params.get("type"), params.get("bd_did"));
            }
        });
    }

    private static synchronized String info(String type, String did) {
        if (!"DEVICE".equals(type) || did == null || did.isEmpty()) {
            return SdkBackendServer.error(4, "参数错误");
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
}
