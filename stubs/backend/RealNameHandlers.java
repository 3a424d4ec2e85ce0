// Stand-in for the backend's real-name service: identify_validate (account),
// identify_validate/device, identify_validate_info/device, identify_validate/aweme (Douyin) and
// identify_clean. Verified identities are held in memory per device (bd_did) and per account
// (app_id + user_id); is_adult is computed from the birth date in the ID number. A device verified
// in another app, or through Douyin, is told once per app through show_link_tips. Failed
// submissions count per device or account and day; past the limit the answer is 41000.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RealNameHandlers {
    public static final int MAX_DAILY_FAILURES = 5;
    static final int SOURCE_FORM = 0;
    static final int SOURCE_DOU_YIN = 1;
    static final int SOURCE_OTHER_APP = 2;

    private static final Map<String, Identity> devices = new HashMap<String, Identity>();
    private static final Map<String, Identity> accounts = new HashMap<String, Identity>();
    private static final Map<String, Integer> failures = new HashMap<String, Integer>();

    private static class Identity {
        final String idNumber;
        final String appId;
        final int source;
        final Set<String> toldApps = new HashSet<String>();

        Identity(String idNumber, String appId, int source) {
            this.idNumber = idNumber;
            this.appId = appId;
            this.source = source;
        }
    }

    public static synchronized void reset() {
        devices.clear();
        accounts.clear();
        failures.clear();
    }

    /**
     * Whether the device is verified as an adult, or null when it is not verified (read by
     * AntiAddictionHandlers).
     */
    static synchronized Boolean deviceAdult(String did) {
        Identity identity = devices.get(did);
        return identity == null ? null : isAdult(identity.idNumber);
    }

    static void register(HttpServer server) {
        server.createContext("/game_sdk/light_game/identify_validate_info/device", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return deviceInfo(params.get("bd_did"), params.get("app_id"));
            }
        });
        server.createContext("/game_sdk/light_game/identify_validate/device", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return validateDevice(params);
            }
        });
        server.createContext("/game_sdk/light_game/identify_validate/aweme", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return validateAweme(params);
            }
        });
        server.createContext("/game_sdk/light_game/identify_validate", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return validateAccount(params);
            }
        });
        server.createContext("/game_sdk/light_game/identify_clean", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return clean(params.get("app_id"), params.get("open_id"), params.get("token"));
            }
        });
    }

    private static synchronized String deviceInfo(String did, String appId) {
        if (isEmpty(did)) {
            return SdkBackendServer.error(4, "参数错误");
        }
        Identity identity = devices.get(did);
        if (identity == null) {
            return SdkBackendServer.success("{\"is_identify_validated\":false,\"is_adult\":false,\"show_link_tips\":false,\"link_tips\":\"\",\"identify_source\":0}");
        }
        boolean linked = identity.source == SOURCE_DOU_YIN || !String.valueOf(appId).equals(identity.appId);
        boolean showTips = linked && identity.toldApps.add(String.valueOf(appId));
        int source = identity.source == SOURCE_DOU_YIN ? SOURCE_DOU_YIN : (linked ? SOURCE_OTHER_APP : SOURCE_FORM);
        String tips = !linked ? "" : identity.source == SOURCE_DOU_YIN
                ? "本设备已通过抖音完成实名认证，实名信息已同步至本游戏。"
                : "本设备已在其他游戏完成实名认证，实名信息已同步至本游戏。";
        return SdkBackendServer.success("{\"is_identify_validated\":true,\"is_adult\":" + isAdult(identity.idNumber)
                + ",\"show_link_tips\":" + showTips + ",\"link_tips\":" + SdkBackendServer.quote(tips)
                + ",\"identify_source\":" + source + "}");
    }

    private static synchronized String validateDevice(Map<String, String> params) {
        String did = params.get("bd_did");
        String appId = params.get("app_id");
        String name = params.get("identify_name");
        String code = params.get("identify_code");
        String timestamp = params.get("timestamp");
        if (isEmpty(did) || isEmpty(name) || isEmpty(code) || isEmpty(timestamp) || isEmpty(params.get("token"))) {
            return SdkBackendServer.error(4, "参数错误");
        }
        String sign = md5("light_game_sdk" + name + code + appId + did + params.get("package") + timestamp + "light_game_sdk");
        if (!sign.equals(params.get("token"))) {
            return SdkBackendServer.error(10002, "token不合法");
        }
        if (devices.containsKey(did)) {
            return SdkBackendServer.error(40001, "该设备已经完成实名认证");
        }
        return verify("device:" + did, code, devices, did, appId, SOURCE_FORM);
    }

    private static synchronized String validateAccount(Map<String, String> params) {
        String appId = params.get("app_id");
        String userId = params.get("user_id");
        String name = params.get("identify_name");
        String code = params.get("identify_code");
        if (isEmpty(userId) || isEmpty(params.get("token"))) {
            return SdkBackendServer.error(10002, "自动登录token不合法");
        }
        if (isEmpty(name) || isEmpty(code)) {
            return SdkBackendServer.error(4, "参数错误");
        }
        String key = appId + ":" + userId;
        if (accounts.containsKey(key)) {
            return SdkBackendServer.error(40001, "该账号已经完成实名认证");
        }
        return verify("account:" + key, code, accounts, key, appId, SOURCE_FORM);
    }

    /**
     * The Douyin auth code carries the Douyin account's ID number after a dot when that account is
     * real-named (see the OAuth SDK stand-in); without one the account is not verified.
     */
    private static synchronized String validateAweme(Map<String, String> params) {
        String code = params.get("code");
        if (isEmpty(code)) {
            return SdkBackendServer.error(4, "参数错误");
        }
        int dot = code.indexOf('.');
        if (dot < 0) {
            return SdkBackendServer.success("{\"has_identify_validated\":false,\"is_adult\":false}");
        }
        String idNumber = code.substring(dot + 1);
        if (birthDate(idNumber) == null) {
            return SdkBackendServer.error(40002, "身份证号不合法");
        }
        String appId = params.get("app_id");
        String userId = params.get("user_id");
        if (!isEmpty(userId)) {
            accounts.put(appId + ":" + userId, new Identity(idNumber, appId, SOURCE_DOU_YIN));
        } else {
            String did = params.get("bd_did");
            if (isEmpty(did)) {
                return SdkBackendServer.error(4, "参数错误");
            }
            Identity identity = new Identity(idNumber, appId, SOURCE_DOU_YIN);
            // The player has just seen the result in this app.
            identity.toldApps.add(String.valueOf(appId));
            devices.put(did, identity);
        }
        return SdkBackendServer.success("{\"has_identify_validated\":true,\"is_adult\":" + isAdult(idNumber) + "}");
    }

    private static synchronized String clean(String appId, String openId, String token) {
        if (isEmpty(openId) || isEmpty(token)) {
            return SdkBackendServer.error(10002, "自动登录token不合法");
        }
        accounts.remove(appId + ":" + openId);
        return SdkBackendServer.success("{}");
    }

    private static String verify(String failureKey, String idNumber, Map<String, Identity> store, String key,
                                 String appId, int source) {
        String dayKey = failureKey + ":" + LocalDate.now();
        Integer failed = failures.get(dayKey);
        if (failed != null && failed >= MAX_DAILY_FAILURES) {
            return SdkBackendServer.error(41000, "当天实名认证次数达到限制");
        }
        if (birthDate(idNumber) == null) {
            failures.put(dayKey, (failed == null ? 0 : failed) + 1);
            return SdkBackendServer.error(40002, "身份证号不合法");
        }
        store.put(key, new Identity(idNumber.toUpperCase(), appId, source));
        return SdkBackendServer.success("{\"has_identify_validated\":true,\"is_adult\":" + isAdult(idNumber) + "}");
    }

    /**
     * The birth date of an 18-digit (yyyyMMdd at 7-14) or 15-digit (yyMMdd at 7-12, 19yy) ID
     * number, or null when the number or its date is not valid or the date is in the future.
     */
    private static LocalDate birthDate(String idNumber) {
        String id = idNumber.toUpperCase();
        String date;
        if (id.matches("\\d{17}[0-9X]")) {
            date = id.substring(6, 14);
        } else if (id.matches("\\d{15}")) {
            date = "19" + id.substring(6, 12);
        } else {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(date, DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isAdult(String idNumber) {
        return Period.between(birthDate(idNumber), LocalDate.now()).getYears() >= 18;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
