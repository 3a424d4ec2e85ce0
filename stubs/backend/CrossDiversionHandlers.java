// Stand-in for the backend's cross-promotion and ad-coupon services: the AB experiments that
// init_config sends in "ab_config", the coupon switch of the option config (catch_option),
// cross_diversion/show_entrance (whether a device may show an activity point) and the coupons a
// device holds (coupon/count, coupon/consume), all from the state a test sets here.
package backend;

import com.sun.net.httpserver.HttpServer;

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
        server.createContext("/game_sdk/light_game/cross_diversion/show_entrance", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return showEntrance(params.get("device_id"), params.get("package"), params.get("activity_point"));
            }
        });
        server.createContext("/game_sdk/light_game/coupon/count", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                String did = params.get("device_id");
                if (did == null || did.isEmpty()) {
                    return SdkBackendServer.error(4, "device_id is empty");
                }
                return SdkBackendServer.success("{\"count\":" + coupons(did) + "}");
            }
        });
        server.createContext("/game_sdk/light_game/coupon/consume", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return consume(params.get("device_id"));
            }
        });
    }

    private static synchronized String showEntrance(String did, String pkg, String activityPoint) {
        if (did == null || did.isEmpty() || pkg == null || pkg.isEmpty()) {
            return SdkBackendServer.error(4, "device_id or package is empty");
        }
        int enable = entrancePoints.contains(activityPoint) ? 1 : 0;
        return SdkBackendServer.success("{\"enable\":" + enable + "}");
    }

    private static synchronized String consume(String did) {
        if (did == null || did.isEmpty()) {
            return SdkBackendServer.error(4, "device_id is empty");
        }
        int left = coupons(did);
        if (left <= 0) {
            return SdkBackendServer.error(1, "no coupon left");
        }
        coupons.put(did, left - 1);
        return SdkBackendServer.success("{\"count\":" + (left - 1) + "}");
    }

    /** A JSON string, or JSON null for null. */
    private static String quote(String s) {
        return s == null ? "null" : SdkBackendServer.quote(s);
    }
}
