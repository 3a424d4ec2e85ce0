/*
 * Handles activity results that arrive through the JS adapter hooks. Only request code 10232 is
 * acted on. With result code 0, it either shows a returned message or passes the returned token
 * and nickname to VBindAccountActivity.a. Any other result code only shows a message. The view
 * attach and detach hooks do nothing.
 */
package com.ss.union.game.sdk.core.base.browser;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.vapp.VBindAccountActivity;

import framework.engine.android.app.base.common.util.ToastHelper;

public class VBindActivityResultHandler implements JsHandlerAdapter {
    private static final String TAG = "JSVHandlerAdapter";

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogCoreUtils.logBrowser("onActivityResult：" + requestCode + ":" + resultCode + ",data:" + data);
        // Results for any other request code are logged above and then ignored.
        if (requestCode == 10232) {
            // Without an Intent there are no extras to read, so it returns silently and shows no
            // toast.
            if (data == null) {
                return;
            }
            if (resultCode == 0) {
                String token = data.getStringExtra("v_bind_token");
                String nickName = data.getStringExtra("v_nick_name");
                String msg = data.getStringExtra("v_bind_msg");
                // A non-empty message takes priority: the token and nickname are not used even if
                // both are present.
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.getInstance().show(msg);
                } else {
                    // Both values are required. If either is null or empty, the "参数错误" toast is
                    // shown and nothing is started.
                    if (TextUtils.isEmpty(token) || TextUtils.isEmpty(nickName)) {
                        ToastHelper.getInstance().show("参数错误");
                    } else {
                        // Exceptions from the call are printed and swallowed, so a failure here
                        // does not propagate out of result handling.
                        try {
                            VBindAccountActivity.a(activity, token, nickName, false, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // For non-zero result codes only the message is shown, and nothing happens when it
                // is empty.
                String msg = data.getStringExtra("v_bind_msg");
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.getInstance().show(msg);
                }
            }
        }
    }

    @Override
    public void onViewAttached(JsHandler jsHandler) {

    }

    @Override
    public void onViewDetached(JsHandler jsHandler) {

    }
}
