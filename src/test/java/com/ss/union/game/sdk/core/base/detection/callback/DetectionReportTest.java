/*
 * Records three detection results, reads the report produced from them, then runs the init check
 * and looks for the error it converted. Both steps read shared state: the checkpoints recorded
 * through the DetectionApi, and a behaviour-check rule set seeded in shared preferences that maps
 * the init category to one error code.
 */
package com.ss.union.game.sdk.core.base.detection.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.callback.DetectionCallback;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant.DetectionState;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant.DetectionType;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.model.DetectionItem;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.model.DetectionReport;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorInfo;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The detection report has one item per type with its state and failed checkpoints, and the init
 * check turns each failed init checkpoint into an error code.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionReportTest {

    @Test
    public void reportListsEachTypeAndTheInitCheckConvertsItsFailures() {
        Context app = RuntimeEnvironment.getApplication();
        // ContextHolder gets the application before any detection call, since those calls run
        // against it.
        ContextHolder.init(app);
        // The rules are stored with a last-fetch time of now; commit writes synchronously, so they
        // are in place before the detection calls below.
        app.getSharedPreferences("SP_NAME_BEHAVIOUR_CHECK", Context.MODE_PRIVATE).edit()
                .putLong("SP_KEY_LAST_FETCH_TIME", System.currentTimeMillis())
                .putString("SP_KEY_BEHAVIOUR_CHECK_REGULAR", "{\"errorCode\":{\"初始化\":{\"A0100002\":{}}}}")
                .commit();
        LGDetectionManager.DetectionApi api = LGDetectionManager.getDetectionApi();
        // One init checkpoint passes and one fails; only the failing one should appear in the init
        // item's results.
        api.detection(DetectionType.INIT, "初始化深度转化SDK", DetectionState.PASS);
        api.detection(DetectionType.INIT, "初始化抖音SDK", DetectionState.FAIL);
        api.detection(DetectionType.PRIVACY, "隐私弹窗调用，检测未通过", DetectionState.PASS);

        final List<DetectionReport> reports = new ArrayList<>();
        // The report is read right after this call, so onSuccess is expected to run before
        // generateDetectionReport returns; if it never ran, reports.get(0) would throw.
        api.generateDetectionReport(new DetectionCallback<DetectionReport>() {
            @Override
            public void onSuccess(DetectionReport report) {
                reports.add(report);
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        List<String> items = new ArrayList<>();
        for (DetectionItem item : reports.get(0).items) {
            items.add(item.name + " " + item.getState() + " " + item.getResults());
        }
        // The init item fails with a single result holding code 2 and the failing checkpoint's
        // name; privacy, app_log and ad pass with empty results, the last two having no recorded
        // checkpoints at all.
        assertEquals(Arrays.asList(
                "init FAIL [{\"code\":2,\"error\":\"初始化抖音SDK\"}]",
                "privacy PASS []",
                "app_log PASS []",
                "ad PASS []"), items);

        final int[] done = new int[1];
        // The handler only counts messages; the assertion after start expects exactly one by the
        // time start returns.
        DetectionManager.start(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                done[0]++;
                return true;
            }
        });
        assertEquals(1, done[0]);
        // The expected ErrorInfo pairs the seeded category and code with the failing init
        // checkpoint's name.
        assertTrue(ErrorConvertServiceImpl.getErrorConvertService().getAllConvertError()
                .contains(new ErrorInfo("初始化", "A0100002", "初始化抖音SDK")));
    }
}
