/*
 * Makes the detail content container a square whose side is the shorter screen dimension, e.g. a
 * 1080 by 2340 screen gives 1080 by 1080, by changing and reapplying its layout params.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.view.ViewGroup;

import framework.engine.android.app.base.common.util.ScreenUtils;

class ErrorLogDetailSizer implements Runnable {
    final ErrorLogDetailFragment fragment;

    ErrorLogDetailSizer(ErrorLogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int size = Math.min(screenWidth, screenHeight);

        ViewGroup.LayoutParams params = fragment.contentContainer.getLayoutParams();
        params.height = size;
        params.width = size;
        fragment.contentContainer.setLayoutParams(params);
    }
}
