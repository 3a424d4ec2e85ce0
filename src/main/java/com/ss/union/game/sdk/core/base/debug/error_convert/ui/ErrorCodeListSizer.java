/*
 * Makes the list container a square whose side is the shorter screen dimension, e.g. a 1080 by
 * 2340 screen gives 1080 by 1080.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.view.ViewGroup;

import framework.engine.android.app.base.common.util.ScreenUtils;

class ErrorCodeListSizer implements Runnable {
    final ErrorCodeListFragment fragment;

    ErrorCodeListSizer(ErrorCodeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int size = Math.min(screenWidth, screenHeight);

        // Changes the existing params and sets them back so the new size takes effect.
        ViewGroup.LayoutParams params = fragment.listContainer.getLayoutParams();
        params.height = size;
        params.width = size;
        fragment.listContainer.setLayoutParams(params);

    }
}
