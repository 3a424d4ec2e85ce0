/*
 * Base for full-window dialog fragments that inflate a layout looked up by resource name and set
 * up the dialog window before the view is built. onCreateDialog applies a themed style when one
 * resolves. onCreateView first runs applyWindowSettings (title, background, soft input, gravity,
 * animations, size, dim) and then inflates the layout into rootView. onActivityCreated runs the
 * subclass hooks in a fixed order once the arguments pass validation. A private showing flag makes
 * repeated show calls do nothing and is cleared on dismiss, and registered dismiss listeners are
 * called from onDismiss; subclasses tune the window by overriding small getters such as
 * getGravity, getWidth or getDimAmount.
 */
package com.ss.union.game.sdk.common.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import framework.engine.android.app.base.common.util.StatusBarHelper;
import framework.engine.android.app.base.common.util.view.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Root of the inflated layout, or a bare FrameLayout when no layout id resolves; stays null if
     * neither a layout nor a context is found.
     */
    protected View rootView;

    /**
     * Context of rootView, captured at the end of onCreateView.
     */
    private Context context;

    /**
     * Called in insertion order from onDismiss; duplicates are not filtered, so adding the same
     * listener twice calls it twice.
     */
    protected List<OnDismissListener> dismissListeners = new ArrayList<>();

    /**
     * The id is resolved by name at call time, and the lookup returns null until onCreateView has
     * produced rootView.
     */
    protected View findViewByName(String idName) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(ResourceHelper.getId(idName));
    }

    /**
     * Set once super.show returns and cleared on every dismiss path, so a second show call while
     * already showing does nothing.
     */
    private boolean showing = false;

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, so dismissing after the host has
        // saved its state does not fail.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Any error from the framework dismiss is swallowed so that the showing flag below is
        // still reset.
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable e) {
            // ignore
        }
        showing = false;
    }

    /**
     * Called from onCreateView inside a catch-all, so a failure part way leaves the window partly
     * configured but still lets the layout inflate.
     */
    protected void applyWindowSettings() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            if (shouldFitStatusBar()) {
                StatusBarHelper.setupStatusBar(this);
            }
            // A value of -1 from getSoftInputMode leaves the window's input mode untouched.
            int softInputMode = getSoftInputMode();
            if (softInputMode != -1) {
                window.setSoftInputMode(softInputMode);
                // With adjust-resize the decor view also gets an insets listener, but only on API
                // 20 and later, where setOnApplyWindowInsetsListener exists.
                if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                    final View decorView = window.getDecorView();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        decorView.setOnApplyWindowInsetsListener(new WindowInsetsListener(this, decorView));
                    }
                }
            }

            window.setGravity(getGravity());

            // An exit animation is only considered when an enter animation is set; it is posted as
            // a delayed task after the "lg_int_slide_anim_time" integer resource, or 400 ms when
            // that resource is absent.
            int enterAnim = getEnterAnimation();
            if (enterAnim != 0) {
                window.setWindowAnimations(enterAnim);
                int exitAnim = getExitAnimation();
                if (exitAnim != 0) {
                    MainThreadExecutor
                            .postDelayed(new SlideAnimationTask(this, window, exitAnim),
                                    ResourceHelper.getInt("lg_int_slide_anim_time", 400));
                }
            }

            if (window.getDecorView() != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
            }
            // The dialog is made non-cancelable so the back key does not cancel it by default; key
            // events are delivered to the BackKeyListener instead.
            dialog.setOnKeyListener(new BackKeyListener(this));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = getWidth();
            wlp.height = getHeight();
            // A transparent background forces zero dim. Otherwise getDimAmount is applied only
            // inside 0..1, so 0.5 gives half dim, while 1.5 or the default -1 keep the theme's
            // dim.
            if (isBackgroundTransparent()) {
                wlp.dimAmount = 0;
            } else {
                float dimAmount = getDimAmount();
                if (dimAmount >= 0 && dimAmount <= 1) {
                    wlp.dimAmount = dimAmount;
                }
            }
            window.setAttributes(wlp);
        }
    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    protected boolean isCancelableByDefault() {
        return false;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected float getDimAmount() {
        return -1;
    }

    protected abstract String getLayoutName();

    public boolean isShowing() {
        return showing;
    }

    /**
     * Hooks run in this order: initView, showInitialFragment, initListener, loadData; invalid
     * arguments dismiss the dialog instead of running any of them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isArgumentValid()) {
            initView();
            showInitialFragment();
            initListener();
            loadData();
        } else {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A style id of 0 means the name did not resolve, and the framework's default style is
        // kept.
        int dialogTheme = ResourceHelper.getStyle("lg_style_dialog_theme");
        if (dialogTheme != 0) {
            setStyle(STYLE_NORMAL, dialogTheme);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            applyWindowSettings();
        } catch (Throwable exception) {
            // do nothing
        }
        int layoutId = ResourceHelper.getLayout(getLayoutName());
        // When the name does not resolve, a context is sought from getContext (API 23+), the
        // activity, the container and the dialog in that order. ContextHolder is seeded with its
        // application context only if the holder was empty, and then the lookup is retried.
        if (layoutId == 0) {
            Context context = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context = getContext();
            }
            if (context == null) {
                context = getActivity();
            }
            if (context == null && container != null) {
                context = container.getContext();
            }
            if (context == null && getDialog() != null) {
                context = getDialog().getContext();
            }
            //如果通过context获取失败
            if (context != null && null == ContextHolder.getContext()) {
                ContextHolder.setContext(context.getApplicationContext());
                layoutId = ResourceHelper.getLayout(getLayoutName());
            }
            if (layoutId != 0) {
                rootView = ViewInflater.inflate(inflater, layoutId, container, false);
            } else if (context != null) {
                rootView = new FrameLayout(context);
            }
        } else {
            rootView = ViewInflater.inflate(inflater, layoutId, container, false);
        }
        if (rootView != null) {
            this.context = rootView.getContext();
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is cleared before the listeners run, so a listener calling isShowing sees
        // false.
        showing = false;
        if (!dismissListeners.isEmpty()) {
            for (OnDismissListener listener : dismissListeners) {
                listener.onDismiss(dialog);
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // A second call while showing is ignored; the flag is set only after super.show returns,
        // so if that call throws the flag stays false.
        if (!showing) {
            super.show(fragmentManager, tag);
            showing = true;
        }
    }

    /**
     * Returns this so that calls can be chained.
     */
    public BaseDialogFragment addOnDismissListener(OnDismissListener listener) {
        this.dismissListeners.add(listener);
        return this;
    }

    /**
     * The default reports the back press as not handled; MainDialog overrides this to consult its
     * top page and pop its child stack.
     */
    protected boolean handleBackPressed() {
        return false;
    }

    public boolean shouldFitStatusBar() {
        return true;
    }

    protected abstract void showInitialFragment();

    protected abstract boolean isArgumentValid();

    protected abstract void initListener();

    protected abstract void initView();

    protected boolean isBackgroundTransparent() {
        return false;
    }

    protected abstract void loadData();

    /**
     * -1 is the sentinel for "do not change the soft input mode".
     */
    protected int getSoftInputMode() {
        return -1;
    }

    /**
     * 0 means no window animation, which also disables the exit animation in applyWindowSettings.
     */
    protected int getEnterAnimation() {
        //默认中间弹窗，无动画
        return 0;
    }

    protected int getExitAnimation() {
        //默认中间弹窗，无动画
        return 0;
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
