/*
 * Holds punishment entries parsed from a JSON array, one PunishInfo per element in array order. A
 * null array leaves the list unchanged. parse appends instead of replacing, so calling it twice on
 * the same array doubles the entries. An exception stops parsing and is logged, and entries
 * already added are kept.
 */
package com.ss.union.game.sdk.core.base.punish.entity;

import android.util.Log;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PunishInfoList {
    public List<PunishInfo> infoList = new ArrayList<>();

    public void parse(JSONArray array) {
        if (array == null) {
            return;
        }
        try {
              for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                PunishInfo punishInfo = new PunishInfo();
                punishInfo.parse(obj);
                infoList.add(punishInfo);
            }
        } catch (Exception e) {
            LogUtils.log("checkPunishInfo() exception" + Log.getStackTraceString(e));
        }
    }

    @Override
    public String toString() {
        return "PunishInfoList{" +
                "infoList=" + infoList +
                '}';
    }
}
