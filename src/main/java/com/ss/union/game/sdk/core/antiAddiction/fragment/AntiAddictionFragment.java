/*
 * Fills BaseFragment's hooks for a blocking dialog. initView finds the exit button by resource
 * name, initListener wires it to ExitGameClickListener, and show wraps a new instance in a
 * FragmentDialog.
 */
package com.ss.union.game.sdk.core.antiAddiction.fragment;

import android.os.Bundle;
import android.os.Process;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

/**
 * Shown when the play time is used up: it cannot be closed or backed out of, and its only button
 * ends the game.
 */
public class AntiAddictionFragment extends BaseFragment {
    private TextView exitButton;

    /**
     * Kills its own process, then calls System.exit(0); package-private so ExitGameClickListener
     * can reach it.
     */
    final void exitGame() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_anti_addiction";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // exitButton must already be set by initView, or this throws NullPointerException.
        exitButton.setOnClickListener(new ExitGameClickListener(this));
    }

    @Override
    protected void initView() {
        exitButton = (TextView) findViewById("lg_anti_addiction_exit_btn");
    }

    @Override
    protected boolean initArgument(Bundle bundle) {
        return true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean onBackPressed() {
        // Returning true marks every back press as handled.
        return true;
    }

    public static void show() {
        new FragmentDialog(new AntiAddictionFragment()).show();
    }
}
