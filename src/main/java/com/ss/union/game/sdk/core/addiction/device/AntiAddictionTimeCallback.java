/*
 * Callback for the device anti-addiction info request. On either outcome it writes a device record
 * to AntiAddictionStorage and then calls the controller's checkAntiAddictionTime, which reads that
 * record back.
 */
package com.ss.union.game.sdk.core.addiction.device;

import com.ss.union.game.sdk.core.antiaddiction.storage.AntiAddictionStorage;
import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionInfo;
import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import org.json.JSONObject;

import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

class AntiAddictionTimeCallback extends NetCallback {
    final DeviceAntiAddictionController controller;

    AntiAddictionTimeCallback(DeviceAntiAddictionController controller) {
        this.controller = controller;
    }

    public void handleError(JsonRequest request, NetResponse<JSONObject, JsonRequest> error) {
        super.onNetError(request, error);
        LogCoreUtils.logDeviceAntiAddiction("updateAntiAddictionTime error code = " + error.getCode() + " msg = " + error.getMessage());
        // On failure the stored record is reused, with its server time set to the local clock in
        // seconds and its id set to the current device id, so the check runs on the remaining time
        // already stored.
        AntiAddictionInfo device = AntiAddictionStorage.DeviceStorage.loadDevice();
        device.serverTime = System.currentTimeMillis() / 1000;
        device.id = AppLogManager.getInstance().getDid();
        AntiAddictionStorage.DeviceStorage.update(device);
        controller.checkAntiAddictionTime();
    }

    public void handleSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> response) {
        super.onNetSuccess(request, response);
        // On success a fresh record parsed from the response data and extra, tagged with the
        // device id, replaces the stored one.
        AntiAddictionInfo anti = new AntiAddictionInfo();
        anti.parse(response.data, response.extra, AppLogManager.getInstance().getDid());
        AntiAddictionStorage.DeviceStorage.update(anti);
        LogCoreUtils.logDeviceAntiAddiction("updateAntiAddictionTime success remainingTime = " + anti.remainTime);
        controller.checkAntiAddictionTime();
    }

    @Override
    public void onNetError(BaseRequest request, NetResponse response) {
        // Casts to JsonRequest and routes into the typed handlers, which call the superclass
        // callbacks before their own work.
        handleError((JsonRequest) request, response);
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse response) {
        handleSuccess((JsonRequest) request, response);
    }
}
