/*
 * Abstract FrameLayout base that inflates the layout named by getLayoutName into itself while
 * constructing. It gives subclasses empty lifecycle and data hooks plus an anti-shake click
 * wrapper.
 */
package com.ss.union.game.sdk.core.base.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import framework.engine.android.app.base.common.util.AntiShakeListener;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

public abstract class CardView extends FrameLayout {
    public abstract String getLayoutName();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutName runs inside the superclass constructor, before subclass fields are
        // initialized, so overrides must not depend on instance state.
        int layoutId = ResourceHelper.getLayoutId(getLayoutName());
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(layoutId, this, true);
    }


    public void onResume() {

    }

    public void onStart() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void reloadData() {
    }

    public void initData() {
    }

    public void initView() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initData runs before initView, so views can be set up from data loaded first.
        initData();
        initView();
    }

    protected View.OnClickListener antiShake(View.OnClickListener listener) {
        return new AntiShakeListener(listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
