/*
 * Builds the no-network dialog page. show wraps a fresh fragment from create in a FragmentDialog.
 * initView looks up the retry button and alert layout by resource name, and initListener gives
 * both click listeners that hold the fragment, so they can reach its RetryHandler.
 */
package com.ss.union.game.sdk.core.base.init.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

public class NoNetworkFragment extends BaseFragment {
    /**
     * Set only through create, which passes along whatever handler show received, null included.
     */
    RetryHandler callback;
    private View retryButton;
    private LinearLayout alertLayout;

    private void setCallback(RetryHandler callback) {
        this.callback = callback;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean initArgument(Bundle bundle) {
        return true;
    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_no_network";
    }

    @Override
    protected void initView() {
        retryButton = findViewById("retry_btn");
        alertLayout = findView("lg_no_network_alert");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both fields are filled in initView, so this must run after it or these calls throw a
        // NullPointerException.
        retryButton.setOnClickListener(new RetryClickListener(this));
        // Six taps on the alert within three seconds close the page.
        alertLayout.setOnClickListener(new MultiTapCloseListener(this, 6, 3000L));
    }

    public static void show(RetryHandler callback) {
        new FragmentDialog(create(callback)).show();
    }

    public static NoNetworkFragment create(RetryHandler callback) {
        NoNetworkFragment fragment = new NoNetworkFragment();
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Turns the string name into an id with ResourceHelper and searches containerView; the generic
     * return lets callers assign the result to any View subtype without a cast.
     */
    public <T extends View> T findView(String id) {
        return containerView.findViewById(ResourceHelper.getId(id));
    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }

    public interface RetryHandler {
        boolean canDismiss();
    }
}
