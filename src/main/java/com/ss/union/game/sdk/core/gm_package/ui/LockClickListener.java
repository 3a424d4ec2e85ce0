/*
 * Routes a tap on the lock screen's button to killAllAndExit, which ends the app's processes.
 */
package com.ss.union.game.sdk.core.gm_package.ui;

import android.view.View;

class LockClickListener implements View.OnClickListener {
    final GmPackageLockFragment fragment;

    LockClickListener(GmPackageLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.killAllAndExit();
    }
}
