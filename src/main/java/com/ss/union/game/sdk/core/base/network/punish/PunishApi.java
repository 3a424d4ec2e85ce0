/*
 * Sends two requests through NetClient: the punishment list for a role, and the report of how one
 * punishment was handled. Each callback first lets the base NetCallback handle the response. It
 * then maps success or error onto the game's callback, passing the response's code and message on
 * error.
 */
package com.ss.union.game.sdk.core.base.network.punish;

import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.callback.LGReportPunishCallback;
import com.ss.union.game.sdk.core.base.punish.entity.LGPunishResultEnum;
import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

import org.json.JSONObject;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

/**
 * Punishment requests: the role's punishment list, and the game's report of how it handled one.
 */
public class PunishApi {
    /**
     * Full request URLs, built by LGUris from these paths.
     */
    public static final String PUNISH_INFO_URL = LGUris.path("/game_sdk/light_game/punish/info");
    public static final String PUNISH_REPORT_URL = LGUris.path("/game_sdk/light_game/punish/report");

    /**
     * The answer's "data" is an array of {punish_info_id, dialog_tips}.
     */
    public static void requestPunishInfo(String roleId, final LGCheckPunishCallback callback) {
        // callback must be non-null here, since both outcomes call it directly.
        NetClient.request(PUNISH_INFO_URL)
                .param("role_id", roleId)
                .execute(new NetCallback<JSONObject, BaseRequest>() {
                    @Override
                    public void onNetSuccess(BaseRequest request, NetResponse<JSONObject, BaseRequest> response) {
                        // The base class sees the response before the game's callback runs.
                        super.onNetSuccess(request, response);
                        PunishInfoList infoList = new PunishInfoList();
                        // The list is parsed from the body's "data" array. optJSONArray gives null
                        // when that key is missing or is not an array.
                        infoList.parse(response.body.optJSONArray("data"));
                        callback.onSuccess(infoList);
                    }

                    @Override
                    public void onNetError(BaseRequest request, NetResponse<JSONObject, BaseRequest> response) {
                        super.onNetError(request, response);
                        callback.onFail(response.getCode(), response.getMessage());
                    }
                });
    }

    /**
     * A null callback is allowed: the request still goes out, and its outcome is dropped.
     */
    public static void reportPunishment(int punishId, LGPunishResultEnum result, final LGReportPunishCallback callback) {
        // The id travels as a decimal string, e.g. punishId 12 becomes "12".
        NetClient.request(PUNISH_REPORT_URL)
                .param("punish_info_id", String.valueOf(punishId))
                .param("punish_result", String.valueOf(result.getPunishResult()))
                .execute(new NetCallback<JSONObject, BaseRequest>() {
                    @Override
                    public void onNetSuccess(BaseRequest request, NetResponse<JSONObject, BaseRequest> response) {
                        super.onNetSuccess(request, response);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onNetError(BaseRequest request, NetResponse<JSONObject, BaseRequest> response) {
                        super.onNetError(request, response);
                        if (callback != null) {
                            callback.onFail(response.getCode(), response.getMessage());
                        }
                    }
                });
    }
}
