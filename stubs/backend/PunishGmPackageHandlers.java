// Stand-in for the backend's punishment service (punish/info, punish/report) and for the GM package
// licence server (gm/verify_code). Punishments are held in memory per role id; gm/verify_code is a
// licence server that refuses every code: code 70101 (retry) while a package has attempts left,
// then 70102 (locked), and 70103 for a request without a package or a six-character code.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunishGmPackageHandlers {
    static final int MAX_VERIFY_ATTEMPTS = 3;

    private static final Map<String, List<Object[]>> punishments = new HashMap<String, List<Object[]>>();
    private static final Map<Integer, Integer> reports = new HashMap<Integer, Integer>();
    private static final Map<String, Integer> verifyAttempts = new HashMap<String, Integer>();

    /**
     * Gives the role a punishment that punish/info answers from now on.
     */
    public static synchronized void putPunishment(String roleId, int punishInfoId, String dialogTips) {
        List<Object[]> list = punishments.get(roleId);
        if (list == null) {
            list = new ArrayList<Object[]>();
            punishments.put(roleId, list);
        }
        list.add(new Object[]{punishInfoId, dialogTips});
    }

    /**
     * The last result reported for a punishment id, or null if none was reported.
     */
    public static synchronized Integer reportedResult(int punishInfoId) {
        return reports.get(punishInfoId);
    }

    /**
     * How many codes gm/verify_code has checked for the package.
     */
    public static synchronized int verifyAttempts(String pkg) {
        Integer used = verifyAttempts.get(pkg);
        return used == null ? 0 : used;
    }

    public static synchronized void reset() {
        punishments.clear();
        reports.clear();
        verifyAttempts.clear();
    }

    static void register(HttpServer server) {
        server.createContext("/game_sdk/light_game/punish/info", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return punishInfo(params.get("role_id"));
            }
        });
        server.createContext("/game_sdk/light_game/punish/report", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return report(params.get("punish_info_id"), params.get("punish_result"));
            }
        });
        server.createContext("/game_sdk/light_game/gm/verify_code", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return verifyCode(params.get("package"), params.get("active_code"));
            }
        });
    }

    private static synchronized String punishInfo(String roleId) {
        if (roleId == null) {
            return SdkBackendServer.error(1, "role_id is missing");
        }
        StringBuilder data = new StringBuilder("[");
        List<Object[]> list = punishments.get(roleId);
        if (list != null) {
            for (Object[] entry : list) {
                if (data.length() > 1) {
                    data.append(',');
                }
                data.append("{\"punish_info_id\":").append(entry[0])
                        .append(",\"dialog_tips\":").append(SdkBackendServer.quote(String.valueOf(entry[1]))).append('}');
            }
        }
        return SdkBackendServer.success(data.append(']').toString());
    }

    private static synchronized String report(String id, String result) {
        int punishId;
        int code;
        try {
            punishId = Integer.parseInt(id);
            code = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            return SdkBackendServer.error(1, "punish_info_id and punish_result must be numbers");
        }
        if (code != 0 && code != 10002 && code != 10004) {
            return SdkBackendServer.error(1, "unknown punish_result " + code);
        }
        if (!holds(punishId)) {
            return SdkBackendServer.error(2, "no punishment " + punishId);
        }
        reports.put(punishId, code);
        return SdkBackendServer.success("{\"punish_info_id\":" + punishId + "}");
    }

    private static boolean holds(int punishId) {
        for (List<Object[]> list : punishments.values()) {
            for (Object[] entry : list) {
                if ((Integer) entry[0] == punishId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static synchronized String verifyCode(String pkg, String code) {
        if (pkg == null || pkg.isEmpty() || code == null || !code.matches("[A-Z0-9]{6}")) {
            return SdkBackendServer.error(70103, "bad activation request");
        }
        Integer used = verifyAttempts.get(pkg);
        int attempts = (used == null ? 0 : used) + 1;
        verifyAttempts.put(pkg, attempts);
        if (attempts < MAX_VERIFY_ATTEMPTS) {
            return SdkBackendServer.error(70101, "activation code " + code + " is not valid");
        }
        return SdkBackendServer.error(70102, "package " + pkg + " is locked");
    }
}
