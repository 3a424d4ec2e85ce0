/*
 * Converts bridge messages between JSON text and a type plus params object. parse never leaves
 * params null, so readers can query it directly, and toJson writes the same two keys back.
 */
package com.ss.union.game.sdk.common.webview.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message between the page and the SDK: {"type": ..., "params": {...}}.
 */
public class JsMessage {
    public String type;
    public JSONObject params;

    static JsMessage parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JsMessage message = new JsMessage();
        message.type = object.optString("type");
        message.params = object.optJSONObject("params");
        // A missing or non-object "params" becomes an empty object.
        if (message.params == null) {
            message.params = new JSONObject();
        }
        return message;
    }

    String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("params", params);
        return object.toString();
    }
}
