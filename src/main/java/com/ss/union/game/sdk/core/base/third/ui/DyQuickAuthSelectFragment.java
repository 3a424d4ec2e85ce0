/*
 * Shows a choice dialog with a description text and two buttons, wrapped in a FragmentDialog by
 * the static show method. The content view is inflated from a landscape or portrait layout
 * depending on orientation, and it is rebuilt when the orientation changes. The overridden init
 * hooks then bind the description text and attach the two button listeners. Each listener closes
 * the fragment and reports the user's choice to the DyAuthSelectCallback held in authCallback.
 */
package com.ss.union.game.sdk.core.base.third.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.base.third.callback.DyAuthSelectCallback;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * 抖音授权选择弹窗
 */
public class DyQuickAuthSelectFragment extends BaseFragment {
    private static final String ARG_DESCRIPTION = "KEY_DESCRIPTION";

    private TextView descriptionView;
    private Button noUseButton;
    private Button useButton;

    private String description;
    /**
     * Package-private so that AgreeClickListener and DenyClickListener can read it directly; it
     * may be null, and both listeners check for that before calling it.
     */
    DyAuthSelectCallback authCallback;

    public static void show(String description, DyAuthSelectCallback callback) {
        DyQuickAuthSelectFragment fragment = new DyQuickAuthSelectFragment();
        Bundle args = new Bundle();
        // Only the description goes into the arguments Bundle; the callback is kept on the
        // instance through the setter.
        args.putString(ARG_DESCRIPTION, description);
        fragment.setArguments(args);
        fragment.setDyAuthSelectCallback(callback);

        new FragmentDialog(fragment).show();
    }

    @Override
    protected View getContentView() {
        if (isLandscape()) {
            return inflateLandscapeView();
        } else {
            return inflatePortraitView();
        }
    }

    @Override
    protected String getLayoutId() {
        return "";
    }

    @Override
    protected boolean initArgument(Bundle savedState) {
        // The description is read from the Bundle handed to this hook; if that Bundle is null,
        // description stays null and initData logs instead of setting text.
        if (savedState != null) {
            description = savedState.getString(ARG_DESCRIPTION);
        }
        return true;
    }

    @Override
    protected void initData() {
        // An empty or null description leaves the layout's own text in place and only writes a log
        // line.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        } else {
            LogCoreUtils.logDyAuthorization("content is null");
        }
    }

    @Override
    protected void initListener() {
        // Each button gets its own listener holding this fragment, so a listener can call back()
        // and reach authCallback.
        noUseButton.setOnClickListener(new DenyClickListener(this));
        useButton.setOnClickListener(new AgreeClickListener(this));
    }
    @Override
    protected void initView() {
        // The same three view names are looked up whichever layout was inflated, so both
        // orientation layouts need views with these names.
        noUseButton = (Button) findViewById("lg_quick_auth_select_btn_no_use");
        useButton = (Button) findViewById("lg_quick_auth_select_btn_use");
        descriptionView = (TextView) findViewById("lg_quick_auth_select_description");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void screenChange2Landscape() {
        super.screenChange2Landscape();
        // The old views are removed and the new layout is attached before init() runs, so the
        // setup it repeats works on the views of the current orientation.
        containerView.removeAllViews();
        containerView.addView(inflateLandscapeView());
        init();
    }

    @Override
    protected void screenChange2Portrait() {
        super.screenChange2Portrait();
        containerView.removeAllViews();
        containerView.addView(inflatePortraitView());
        init();
    }

    /**
     * 设置抖音授权回调
     */
    public void setDyAuthSelectCallback(DyAuthSelectCallback callback) {
        this.authCallback = callback;
    }

    private View inflateLandscapeView() {
        return LayoutInflater.from(getContext()).inflate(ResourceHelper.getLayout("lg_fragment_dy_select_landscape"), null);
    }
    private View inflatePortraitView() {
        return LayoutInflater.from(getContext()).inflate(ResourceHelper.getLayout("lg_fragment_dy_select_portrait"), null);
    }
}
