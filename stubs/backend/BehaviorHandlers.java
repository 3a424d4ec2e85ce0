// Stand-in for the behaviour-check servers: the behaviour (log-retrieval) config service
// (client/tools/behavior/config), the behaviour log upload (client/tools/behavior/logupload) and
// the regular config of the detection tool (client/tools/behavior/detectionRegularV2). Configs
// are held in memory as tests put them; uploaded log entries are kept in memory in arrival order.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BehaviorHandlers {
    private static final Map<String, String> behaviorConfigs = new HashMap<String, String>();
    private static final Map<String, Integer> configFetches = new HashMap<String, Integer>();
    private static final List<String> uploadedLogs = new ArrayList<String>();
    private static int uploadBatches;
    private static int regularFetches;
    private static String regularConfig;

    /**
     * The behaviour config (the "data" object) that config requests for this package get from now on.
     */
    public static synchronized void putBehaviorConfig(String packageName, String configJson) {
        behaviorConfigs.put(packageName, configJson);
    }

    public static synchronized int configFetches(String packageName) {
        Integer count = configFetches.get(packageName);
        return count == null ? 0 : count;
    }

    /**
     * The regular config (the "data" object) that detectionRegularV2 answers from now on.
     */
    public static synchronized void putRegularConfig(String configJson) {
        regularConfig = configJson;
    }

    /**
     * Every uploaded log entry so far, each as its JSON text with the uploading package added.
     */
    public static synchronized List<String> uploadedLogs() {
        return new ArrayList<String>(uploadedLogs);
    }

    public static synchronized int uploadBatches() {
        return uploadBatches;
    }

    public static synchronized int regularFetches() {
        return regularFetches;
    }

    public static synchronized void reset() {
        behaviorConfigs.clear();
        configFetches.clear();
        uploadedLogs.clear();
        uploadBatches = 0;
        regularFetches = 0;
        regularConfig = null;
    }

    static void register(HttpServer server) {
        server.createContext("/client/tools/behavior/config", new SdkBackendServer.Handler() {
            @Override
            String answer(Map<String, String> params) {
                return behaviorConfig(params.get("package"));
            }
        });
        server.createContext("/client/tools/behavior/logupload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                SdkBackendServer.send(exchange, 200, SdkBackendServer.JSON_TYPE,
                        upload(SdkBackendServer.read(exchange.getRequestBody())));
            }
        });
        server.createContext("/client/tools/behavior/detectionRegularV2", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                SdkBackendServer.send(exchange, 200, SdkBackendServer.JSON_TYPE, regular());
            }
        });
    }

    private static synchronized String behaviorConfig(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return SdkBackendServer.error(1, "package is empty");
        }
        configFetches.put(packageName, configFetches(packageName) + 1);
        String config = behaviorConfigs.get(packageName);
        return SdkBackendServer.success(config == null ? "{}" : config);
    }

    private static synchronized String upload(String text) {
        try {
            JSONObject body = new JSONObject(text);
            String packageName = body.optString("package");
            JSONArray data = body.optJSONArray("data");
            if (packageName.isEmpty() || data == null) {
                return SdkBackendServer.error(1, "package and data are required");
            }
            for (int i = 0; i < data.length(); i++) {
                uploadedLogs.add(data.getJSONObject(i).put("package", packageName).toString());
            }
            uploadBatches++;
            return SdkBackendServer.success("{\"received\":" + data.length() + "}");
        } catch (JSONException e) {
            return SdkBackendServer.error(1, "body is not a log batch");
        }
    }

    private static synchronized String regular() {
        regularFetches++;
        if (regularConfig == null) {
            return SdkBackendServer.error(1, "no regular config");
        }
        return SdkBackendServer.success(regularConfig);
    }
}
