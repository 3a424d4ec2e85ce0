package com.ss.union.game.sdk.core.base.debug.automatic_detection;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.callback.DetectionCallback;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant.DetectionState;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant.DetectionType;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.model.DetectionItem;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.model.DetectionReport;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.params.DetectionParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Self-check of the integration: the SDK records named checkpoints per type, and the debug tool
 * asks for a report of them.
 */
public class LGDetectionManager {
    /**
     * Single shared instances. Each one synchronises on itself, so callers on any thread share one
     * record.
     */
    private static final DetectionApi detectionApi = new DetectionApi();
    private static final DetectionParamsApi detectionParamsApi = new DetectionParamsApi();

    public static DetectionApi getDetectionApi() {
        return detectionApi;
    }

    public static DetectionParamsApi getDetectionParamsApi() {
        return detectionParamsApi;
    }

    public static class DetectionApi {
        /**
         * Last state of each checkpoint, per type, in the order the checkpoints first came.
         */
        private final Map<DetectionType, Map<String, DetectionState>> records = new LinkedHashMap<>();

        public synchronized void detection(DetectionType type, String message, DetectionState state) {
            Map<String, DetectionState> checkpoints = records.get(type);
            if (checkpoints == null) {
                checkpoints = new LinkedHashMap<>();
                records.put(type, checkpoints);
            }
            // A repeated message overwrites its state but keeps its first position, so its report
            // code stays the same.
            checkpoints.put(message, state);
        }

        /**
         * One item per type: FAIL if any of its checkpoints failed, with one result per failed
         * checkpoint; its code is the checkpoint's position (from 1) within the type.
         */
        public void generateDetectionReport(DetectionCallback<DetectionReport> callback) {
            DetectionReport report = new DetectionReport();
            // The lock covers only building the report. The callback runs after the lock is
            // released, so other threads recording checkpoints are not held up by it.
            synchronized (this) {
                // Every type gets an item, even one with no checkpoints, which then reads PASS.
                for (DetectionType type : DetectionType.values()) {
                    List<String> results = new ArrayList<>();
                    Map<String, DetectionState> checkpoints = records.get(type);
                    if (checkpoints != null) {
                        // The code counts every checkpoint of the type, passed ones too. With
                        // checkpoints A (pass) then B (fail), B's code is 2.
                        int code = 0;
                        for (Map.Entry<String, DetectionState> entry : checkpoints.entrySet()) {
                            code++;
                            if (entry.getValue() == DetectionState.FAIL) {
                                results.add(result(code, entry.getKey()));
                            }
                        }
                    }
                    DetectionState state = results.isEmpty() ? DetectionState.PASS : DetectionState.FAIL;
                    report.items.add(new DetectionItem(type.name().toLowerCase(Locale.US), state, results));
                }
            }
            // Only onSuccess is called here; this method never reports a failure.
            callback.onSuccess(report);
        }

        private static String result(int code, String error) {
            JSONObject json = new JSONObject();
            try {
                json.put("code", code);
                json.put("error", error);
            } catch (JSONException ignore) {
            }
            return json.toString();
        }
    }

    /**
     * Integration parameters (ad unit ids and the like) shown by the debug tool, in insertion
     * order; a key inserted again keeps its place and takes the new value.
     */
    public static class DetectionParamsApi {
        private final Map<String, String> params = new LinkedHashMap<>();

        /**
         * Null keys and values go into the map as given. DetectionParam.getValue later reads a
         * null value as empty.
         */
        public synchronized void insertParams(String key, String value) {
            params.put(key, value);
        }

        /**
         * Returns a new list, so a caller can keep it while inserts go on.
         */
        public synchronized List<DetectionParam> getAllParams() {
            List<DetectionParam> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                list.add(new DetectionParam(entry.getKey(), entry.getValue()));
            }
            return list;
        }
    }
}
