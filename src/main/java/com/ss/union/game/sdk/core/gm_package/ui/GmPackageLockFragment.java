/*
 * Lock dialog shown after a rejected activation. The back key is swallowed, and its button calls
 * killAllAndExit through LockClickListener. killAllAndExit walks the running processes reported by
 * ActivityManager and kills each one except the current process. It then kills the current process
 * and calls System.exit.
 */
package com.ss.union.game.sdk.core.gm_package.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

public class GmPackageLockFragment extends BaseFragment {
    private TextView lockButton;

    public static GmPackageLockFragment create() {
        return new GmPackageLockFragment();
    }

    final void killAllAndExit() {
        try {
            ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception, such as a null activity or process list, skips the loop and goes
            // straight to killing the current process.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid != Process.myPid()) {
                    Process.killProcess(runningAppProcessInfo.pid);
                }
            }
        } catch (Exception ignored) {
        }
        // The current process is killed last so the loop can finish first; System.exit follows in
        // case killProcess returns.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected String getLayoutId() {
        return "lg_gm_package_lock_fragment";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        this.lockButton.setOnClickListener(new LockClickListener(this));
    }

    @Override
    protected void initView() {
        this.lockButton = (TextView) findViewById("gm_package_lock_btn");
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
        return true;
    }

    public static void show() {
        new FragmentDialog(create()).show();
    }
}
