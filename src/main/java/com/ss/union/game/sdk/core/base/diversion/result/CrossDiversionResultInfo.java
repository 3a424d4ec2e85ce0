/*
 * Holds the popup and entry-button settings read from the cross-diversion experiment's JSON, each
 * with an enable flag and a web view URL, plus the button icon URL.
 */
package com.ss.union.game.sdk.core.base.diversion.result;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import org.json.JSONObject;

public class CrossDiversionResultInfo {
    // 飘窗是否可以显示
    public int popupEnable;
    public String popupWebViewUrl;

    // 入口按钮是否可以显示
    public int entryButtonEnable;
    public String entryButtonWebViewUrl;

    // 入口按钮icon地址
    public String buttonIconUrl;

    /**
     * Absent keys keep the field's current value because each opt call defaults to it; a null
     * object or a missing popup or entry_button block leaves those fields untouched, e.g.
     * {"popup":{"enable":1}} sets popupEnable to 1 and keeps popupWebViewUrl as it was.
     */
    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                JSONObject popupData = jsonObj.optJSONObject("popup");
                if (popupData != null) {
                    popupEnable = popupData.optInt("enable", popupEnable);
                    popupWebViewUrl = popupData.optString("webview", popupWebViewUrl);
                }

                JSONObject entryButtonData = jsonObj.optJSONObject("entry_button");
                if (entryButtonData != null) {
                    entryButtonEnable = entryButtonData.optInt("enable", entryButtonEnable);
                    entryButtonWebViewUrl = entryButtonData.optString("webview", entryButtonWebViewUrl);
                    buttonIconUrl = entryButtonData.optString("button_icon_url", buttonIconUrl);
                }
            } catch (Exception e) {
                LogCoreUtils.log("LGCDResultInfo.parse error = " + e);
            }
        }
    }

    @Override
    public String toString() {
        return "LGCDResultInfo{" +
                "popupEnable=" + popupEnable +
                ", popupWebViewURL='" + popupWebViewUrl + '\'' +
                ", entryButtonEnable=" + entryButtonEnable +
                ", entryButtonWebViewURL='" + entryButtonWebViewUrl + '\'' +
                ", iconURL='" + buttonIconUrl + '\'' +
                '}';
    }
}
