/*
 * Receives the detection report and finds the item named init. When that item failed, each of its
 * JSON results becomes an error log entry and an error-convert call. It then notifies the
 * Handler.Callback that DetectionManager passed in. The results are JSON strings with code, error,
 * guide and doc fields.
 */
package com.ss.union.game.sdk.core.base.detection.callback;

import android.os.Handler;
import android.os.Message;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.callback.DetectionCallback;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.model.DetectionItem;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.model.DetectionReport;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class InitDetectionCallback implements DetectionCallback<DetectionReport> {

    /**
     * Supplied by DetectionManager.start and notified with an empty Message once a report has been
     * handled.
     */
    final Handler.Callback callback;


    InitDetectionCallback (Handler.Callback callback) {

        this.callback = callback;

    }

    @Override
    public void onSuccess(DetectionReport detectionReport) {
        DetectionItem item = findInitItem(detectionReport);
        // An init item that passed, or a missing one, produces no logs but still reaches the
        // callback below.
        if (item != null && item.getState() == LGDetectionConstant.DetectionState.FAIL) {
            List<String> results = item.getResults();
            if (results != null) {
                for (String result : results) {
                    JSONObject resultJson;
                    try {
                        resultJson = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A result string that is not valid JSON is skipped, and the remaining
                        // results are still processed.
                        continue;
                    }
                    // Missing fields default to 0 for the code and to empty strings for the text
                    // fields.
                    int code = resultJson.optInt("code");
                    String doc = resultJson.optString("doc");
                    String guide = resultJson.optString("guide");
                    String error = resultJson.optString("error");
                    BehaviorLogReporter.getInstance().addErrorLog(BehaviourScene.INIT, BehaviourCheckError.create("param","初始化",String.valueOf(code),error,guide,doc));
                    // The same code and error are forwarded again with the fixed category "01".
                    ErrorConvertServiceImpl.getErrorConvertService().handleError
                            (new ErrorConvertEntity("01",String.valueOf(code),error));
                }
            }
        }
        // The callback runs once per report, whether or not the init item failed.
        callback.handleMessage(Message.obtain());
    }

    /**
     * Report failures are ignored: no log is written and the callback is not notified.
     */
    @Override
    public void onFail(int code, String message) {

    }

    /**
     * 找到sdk初始化配置对应的检查项
     * @return
     */
    private DetectionItem findInitItem(DetectionReport detectionReport) {
        // Returns the first item named init, or null when the report or its item list is null or
        // empty.
        if (detectionReport != null && detectionReport.items != null && !detectionReport.items.isEmpty()){
            for (DetectionItem item : detectionReport.items) {
                if (item.name.equals("init")) {
                    return item;
                }
            }
        }
        return null;
    }
}
