/*
 * Entry points that turn ad, login and payment API failures into behaviour-check reports. Each
 * does nothing until BehaviourCheckManager is initialized, resolves a BehaviourCheckError for the
 * module and stage, logs it to BehaviorLogReporter with the matching scene and forwards the raw
 * failure to the error-convert service; the ad path does these only when an error was resolved.
 * Failures whose rule came only from the module default are also sent to
 * DetectionToolReporter.reportNotFound.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import static com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckConstants.*;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.debug.behaviour.BehaviourCheckManager;
import com.ss.union.game.sdk.core.base.inspect.behaviour.ad.AdUnits;
import com.ss.union.game.sdk.core.base.c.a.detection.DetectionToolReporter;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;

public class BehaviourCheckReporter {

    public static String TAG = "LGBehaviourCheck";

    /**
     * 报告广告错误
     */
    public static void handleAdApiError(AdUnits.AdUnit adUnit, BehaviourScene scene, int stage, String error) {
        if (!BehaviourCheckManager.isInitialized()) {
            return;
        }
        BehaviourCheckError createError = BehaviourCheckError.create(TYPE_API, MODULE_AD, String.valueOf(stage), error);
        // Unlike login and pay, an ad failure with no matching rule is dropped entirely: no log
        // and no error conversion.
        if (createError != null) {
            // These extras go onto the cached instance, so the unit id and scene of the latest ad
            // failure with this key overwrite earlier ones.
            if (adUnit.unitId != null) {
                createError.extras.put("unit_ad_id", adUnit.unitId);
            }
            createError.extras.put("unit_ad_type", scene.getKey());

            if (AppIdManager.adAppID() != null) {
                createError.extras.put("ad_appid", AppIdManager.adAppID());
            }
            BehaviorLogReporter.getInstance().addTaggedErrorLog(scene, error, createError);

            ErrorConvertEntity entity = new ErrorConvertEntity("03", String.valueOf(stage), error);
            ErrorConvertServiceImpl.getErrorConvertService().handleError(entity);
            // Only errors built from the default entry are reported as not found, since their
            // stage has no dedicated rule.
            if (createError.fromDefault) {
                DetectionToolReporter.reportNotFound(TYPE_API, MODULE_AD, String.valueOf(stage), error, createError.extras);
            }
        }

    }

    /**
     * 报告登录错误
     */
    public static void handleAccountApiError(int stage, String error) {
        String scenario = MODULE_LOGIN;

        if (!BehaviourCheckManager.isInitialized()) {
            return;
        }
        // Stage -1004 is ignored before any lookup or logging.
        if(stage == -1004){
            return ;
        }

        BehaviourCheckError createError = BehaviourCheckError.create(TYPE_API, scenario, String.valueOf(stage), error);

        if (createError != null && createError.fromDefault) {
            DetectionToolReporter.reportNotFound(TYPE_API, scenario, String.valueOf(stage), error, createError.extras);
        }
        // The log call runs even when createError is null, so unmatched login failures are still
        // recorded.
        BehaviorLogReporter.getInstance().
                addTaggedErrorLog(BehaviourScene.ACCOUNT, error, createError);

        // This constructor takes the int stage directly, whereas the ad and pay paths pass it as a
        // string.
        ErrorConvertEntity entity = new ErrorConvertEntity("04", stage, error);
        ErrorConvertServiceImpl.getErrorConvertService().handleError(entity);

    }

    /**
     * 报告支付错误
     */
    public static void handlePayApiError(int stage, String error) {


        if (!BehaviourCheckManager.isInitialized()) {
            return;
        }
        BehaviourCheckError createError = BehaviourCheckError.create(TYPE_API, MODULE_PAY, String.valueOf(stage), error);
        if (createError != null && createError.fromDefault) {
            DetectionToolReporter.reportNotFound(TYPE_API, MODULE_PAY, String.valueOf(stage), error, createError.extras);
        }
        // As with login, pay failures are logged and converted whether or not a rule matched.
        BehaviorLogReporter.getInstance().
                addTaggedErrorLog(BehaviourScene.PAY, error, createError);

        ErrorConvertEntity entity = new ErrorConvertEntity("05", String.valueOf(stage), error);
        ErrorConvertServiceImpl.getErrorConvertService().handleError(entity);

    }


    /**
     * 报告反射错误
     */
    public static void handleReflectError(String appId, Exception exception) {

    }
}
