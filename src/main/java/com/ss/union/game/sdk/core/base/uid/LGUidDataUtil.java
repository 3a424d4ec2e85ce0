/*
 * Keeps a device uid cached in the default preferences under a single key and mirrors it into the
 * common headers of AppLog, NetClient and the event JSON headers. syncUid returns the cached value
 * when present; otherwise it requests the uid from the server, sending the app id and device id. A
 * successful fetch reports a get event, passes the uid to the callback and then saves it. saveUid
 * reports an update event that compares the old and new values before it writes or removes the
 * cache entry, and then updates the headers. clearUid drops the cached uid and its headers, then
 * starts a fresh fetch whose result is only saved.
 */
package com.ss.union.game.sdk.core.base.uid;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.applog.header.AppLogHeaderHelper;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;
import support.common.lib.core.base.shared.util.SpUtils;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

import org.json.JSONObject;

public class LGUidDataUtil {
    private static final String TAG = "LGUid";

    /**
     * 清空本地uid，并重新从接口拉取
     */
    public static synchronized void clearUid() {
        // Passing null removes the cached entry, reports an update event with the old uid, and
        // blanks the headers before the new fetch begins.
        saveUid(null);
        // The callback does nothing but must be non-null, because onNetSuccess parses and saves
        // the uid only inside its callback != null branch.
        getUidFromNet(new IUidCallback() {
            @Override
            public void onResponse(Long uid) {
            }
        });
    }

    /**
     * 通过接口拉取uid的操作
     *
     * @param callback 回调
     */
    private static void getUidFromNet(final IUidCallback callback) {
        NetClient.request(LGUris.path("/game_sdk/light_game/device_user"))
                .param("app_id", AppIdManager.lgAppID())
                .param("device_id", AppLogManager.getInstance().getDid())
                .execute(new NetCallback<JSONObject, NetRequest>() {
                    @Override
                    public void onNetError(NetRequest request, NetResponse<JSONObject, NetRequest> response) {
                        super.onNetError(request, response);
                        LogUtils.logWithTag(TAG, "uid get from net error " + response.getError());
                        // A network failure gives the callback null and leaves the cache and
                        // headers as they were.
                        if (callback != null) {
                            callback.onResponse(null);
                        }
                    }

                    @Override
                    public void onNetSuccess(NetRequest request, NetResponse<JSONObject, NetRequest> response) {
                        super.onNetSuccess(request, response);
                        if (callback != null) {
                            Long uid = null;
                            try {
                                // If "data" is missing, optJSONObject yields null and has()
                                // throws, and a non-numeric uid makes getLong throw; both are
                                // caught and leave uid null. For example, {"data":{"uid":123}}
                                // gives 123, while {"data":{}} gives null.
                                JSONObject jsonObject = response.body.optJSONObject("data");
                                if (jsonObject.has("uid")) {
                                    uid = jsonObject.getLong("uid");
                                }
                            } catch (Throwable e) {
                                LogUtils.logWithTag(TAG, "uid get from net success " + Log.getStackTraceString(e));
                            }
                            if (uid == null) {
                                LogUtils.logWithTag(TAG, "uid get from net error uid is null ");
                                callback.onResponse(null);
                            } else {
                                LogUtils.logWithTag(TAG, "uid get from net success " + uid);
                                // 埋点uid
                                uidGetEvent(uid, "net");
                                // The callback runs before saveUid, so code inside it still reads
                                // the previous cached uid and headers.
                                callback.onResponse(uid);
                                // 更新本地sp数据
                                saveUid(uid);
                            }
                        }
                    }
                });
    }

    /**
     * 从sp中读取缓存的uid
     *
     * @return uid
     */
    public static synchronized Long getUidFromSp() {
        // The contains check separates "no uid" (null) from a stored value, so a stored 0 comes
        // back as 0 instead of being treated as missing.
        if (SpUtils.getDefault().contains("lg_sdk_uid_local_sp")) {
            long cacheUid = SpUtils.getDefault().getLong("lg_sdk_uid_local_sp");
            LogUtils.logWithTag(TAG, "sp has cached uid " + cacheUid);
            return cacheUid;
        } else {
            LogUtils.logWithTag(TAG, "sp not cache uid ");
            return null;
        }
    }

    /**
     * sp存储uid
     *
     * @param uid
     */
    public static synchronized void saveUid(Long uid) {
        LogUtils.logWithTag(TAG, "save uid in sp " + uid);
        // This must run before the write, because uidUpdateEvent reads the old value from the same
        // preference key.
        uidUpdateEvent(uid);
        if (uid != null) {
            // 将服务器返回的uid值存入缓存中
            SpUtils.getDefault().putLong("lg_sdk_uid_local_sp", uid);
        } else {
            // uid为null的情况，移除缓存信息
            SpUtils.getDefault().remove("lg_sdk_uid_local_sp");
        }
        syncUidHeader(uid);
    }

    /**
     * 同步方式请求uid
     */
    public static synchronized void syncUid(IUidCallback callback) {
        Long uid = getUidFromSp();

        // On a cache hit the headers are refreshed right away; on a miss they are set later by
        // saveUid, and only if the fetch succeeds.
        if (uid != null) {
            uidGetEvent(uid, "cache");
            // 本地有缓存
            LogUtils.logWithTag(TAG, "uid get from sp " + uid);
            syncUidHeader(uid);
            if (callback != null) {
                callback.onResponse(uid);
            }
        } else {
            getUidFromNet(callback);
        }
    }

    /**
     * 将uid同步到公共请求头
     *
     * @param uid
     */
    private static void syncUidHeader(Long uid) {
        if (uid == null) {
            LogUtils.logWithTag(TAG, "remove uid header");
            AppLogHeaderHelper.removeCommonHeader("lg_sdk_platform_uid");
            // The AppLog header is removed, while the NetClient and event headers are overwritten
            // with an empty string.
            NetClient.putCommonHeader("lg_sdk_platform_uid", "");
            EventJSONHeaders.getInstance().update("lg_sdk_platform_uid", "");
        } else {
            LogUtils.logWithTag(TAG, "add uid header " + uid);
            AppLogHeaderHelper.setCommonHeader("lg_sdk_platform_uid", uid + "");
            NetClient.putCommonHeader("lg_sdk_platform_uid", uid + "");
            EventJSONHeaders.getInstance().update("lg_sdk_platform_uid", uid + "");
        }
    }

    /**
     * uid获取埋点
     *
     * @param uid  uid值
     * @param from uid从何处获取(缓存或请求)
     */
    private static void uidGetEvent(Long uid, String from) {
        LogUtils.logWithTag(TAG, "uid get event uid " + uid + " from " + from);
        // A null uid writes only the log line and reports no event.
        if (uid == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("action", "get");
            object.put("uid", uid + "");
            object.put("from", from);
            AppLog.onEventV3("lg_uid_event", object);
        } catch (Throwable e) {
        }
    }

    /**
     * uid更新埋点
     *
     * @param newUid uid值
     */
    private static void uidUpdateEvent(Long newUid) {
        Long oldUid = getUidFromSp();
        LogUtils.logWithTag(TAG, "uid update event oldUid = " + oldUid + " newUid = " + newUid);

        // The event is skipped only when both values are non-null and equal. For example, old 5
        // and new 5 reports nothing; old 5 and new 7 reports "5" and "7"; old null and new 7
        // reports "" and "7"; old null and new null still reports two empty strings.
        if (newUid != null && oldUid != null) {
            if (newUid.equals(oldUid)) {
                // uid不变的时候，不进行上报
                return;
            }
        }
        try {
            JSONObject object = new JSONObject();
            object.put("action", "update");
            object.put("oldUid", oldUid == null ? "" : (oldUid + ""));
            object.put("newUid", newUid == null ? "" : (newUid + ""));
            AppLog.onEventV3("lg_uid_event", object);
        } catch (Throwable e) {
        }
    }

}
