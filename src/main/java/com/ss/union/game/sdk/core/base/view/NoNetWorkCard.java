/*
 * No-network card whose retry view takes a caller's click listener. It toasts a network error each
 * time it is made visible after its first visible call.
 */
package com.ss.union.game.sdk.core.base.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import framework.engine.android.app.base.common.util.ToastHelper;

@Keep
public class NoNetWorkCard extends CardView {
    private View mBtnRetry;
    /**
     * Gates the whole toast branch in setVisibility, including the first-call skip.
     */
    private boolean showToast = true;

    public NoNetWorkCard(@NonNull Context context) {
        this(context, null);
    }

    public NoNetWorkCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNetWorkCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getLayoutName() {
        return "lg_common_no_network";
    }

    @Override
    public void initView() {
        super.initView();
        // Found in initView, which CardView calls from onFinishInflate; listenRetryClick needs it
        // set first.
        mBtnRetry = findViewById(ResourceHelper.getViewId("lg_tv_retry"));
    }

    public void listenRetryClick(OnClickListener listener) {
        mBtnRetry.setOnClickListener(antiShake(listener));
    }

    /**
     * Skips only the first VISIBLE call: VISIBLE, GONE, VISIBLE toasts once, on the second
     * VISIBLE, and VISIBLE twice in a row also toasts on the second.
     */
    private boolean isFirstToast = true;

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Other visibility values leave the first-call flag untouched.
        if (visibility == VISIBLE && showToast) {
            if (!isFirstToast) {
                toastNetworkError();
            }
            isFirstToast = false;
        }
    }

    private void toastNetworkError() {
        ToastHelper.getInstance().show(ResourceHelper.getString("lg_common_toast_network_error"));
    }
}
