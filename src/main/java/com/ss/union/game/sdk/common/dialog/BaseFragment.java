/*
 * Base for content pages hosted inside a MainDialog, pairing each page with an optional presenter
 * and a typed callback. onCreateView wraps either the layout named by getLayoutId or, when that
 * name is empty, the view from getContentView in a full-size FrameLayout. onActivityCreated then
 * runs init, either at once or lazily once the page is both visible and created. init validates
 * the arguments and, on success, binds the presenter and calls initView, initData, initListener
 * and loadData in that order; the presenter is detached again in onDestroyView. Navigation helpers
 * hide the keyboard and delegate to the MainDialog set through bind, and they do nothing before
 * bind is called.
 */
package com.ss.union.game.sdk.common.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import framework.mvp.BasePresenter;
import framework.mvp.BaseView;
import framework.engine.android.app.base.common.util.AntiShakeListener;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import framework.engine.android.app.base.common.util.ProgressDialogHelper;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import framework.engine.android.app.base.common.util.ScreenUtils;
import framework.engine.android.app.base.common.util.StatusBarHelper;
import framework.engine.android.app.base.common.util.ToastHelper;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;
import framework.engine.android.app.base.common.util.view.ViewInflater;

import java.util.List;

public abstract class BaseFragment<C, P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Filled in lazily by getTAG with the simple class name.
     */
    private String innerTAG;

    /**
     * Wrapper FrameLayout returned from onCreateView; the inflated page layout is its only child.
     */
    protected ViewGroup containerView;

    /**
     * Set only in onAttachToContext and returned by the getContext override, so it is null before
     * attach unless onCreateView falls back to the container's context.
     */
    private Context mContext;

    protected boolean isVisible = false;

    /**
     * True once init has run through lazyLoad; reset in onDestroyView so a recreated view loads
     * again.
     */
    protected boolean isLazyLoad = false;

    protected boolean isPaused;

    /**
     * Set at the end of onCreateView and cleared in onDestroyView; lazyLoad and setUserVisibleHint
     * wait for it.
     */
    private boolean isViewCreated = false;

    protected P mPresenter;

    //横竖屏状态，默认为未设定。
    private int orientation = -1;

    /**
     * Held so that hideLoading can dismiss the dialog that showLoading created.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Returns null before onCreateView; searching the wrapper also finds views inside the inflated
     * layout.
     */
    protected <T extends View> T findViewById(int viewId) {
        if (containerView == null) {
            return null;
        } else {
            return containerView.findViewById(viewId);
        }
    }

    protected <T extends View> T findViewById(String name) {
        return findViewById(ResourceHelper.getId(name));
    }

    protected String getTAG() {
        if (innerTAG == null) {
            innerTAG = getClass().getSimpleName();
        }
        return innerTAG;
    }

    /**
     * 创建并绑定Presenter
     */
    protected P initPresenter() {
        return null;
    }

    /**
     * A null presenter (the default from initPresenter) is stored as-is and simply not attached.
     */
    private void presenterBindView(P presenter) {
        this.mPresenter = presenter;
        if (this.mPresenter != null) {
            this.mPresenter.attachView(this);
        }
    }

    /**
     * Detaches the presenter and drops the reference so later calls see no presenter.
     */
    private void presenterUnBindView() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    //相关回调接口，外部可通过getCallback来调用
    private C mCallback;

    public C getCallback() {
        return mCallback;
    }

    public void setCallback(C callback) {
        mCallback = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23+ the framework calls the Context overload as well, so this check keeps
        // onAttachToContext from running twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        mContext = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reacts only to a real change: two successive landscape configurations call
        // screenChange2Landscape once. Orientations other than landscape or portrait are stored
        // but trigger neither hook.
        if (orientation == newConfig.orientation) {
            return;
        }
        //通过判定当前横竖屏状态，来回调告知各Fragment
        orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenChange2Landscape();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenChange2Portrait();
        }
    }

    /**
     * 屏幕由横屏转为竖屏状态，子类应Overwrite该方法来覆写逻辑
     */
    protected void screenChange2Portrait() {

    }

    /**
     * 屏幕由竖屏转为横屏状态，子类应Overwrite该方法来覆写逻辑
     */
    protected void screenChange2Landscape() {

    }

    /**
     * 实现左右滑入滑出的转场动画
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // These ids are the custom animations that MainDialog's animated transaction sets. Each
        // match gets a 400 ms horizontal slide across the screen width; for example,
        // slide_in_right moves from +width to 0. Any other id, or any error while resolving, falls
        // back to the framework animator.
        Animator animator = null;
        try {
            if (nextAnim == ResourceHelper.getAnimator("lg_animator_slide_in_right")) {
                animator = ObjectAnimator.ofFloat(null, "translationX",
                        ScreenUtils.getWidth(), 0);
                animator.setDuration(400L);
            } else if (nextAnim == ResourceHelper.getAnimator("lg_animator_slide_out_left")) {
                animator = ObjectAnimator.ofFloat(null, "translationX",
                        0, -ScreenUtils.getWidth());
                animator.setDuration(400L);
            } else if (nextAnim == ResourceHelper.getAnimator("lg_animator_slide_in_left")) {
                animator = ObjectAnimator.ofFloat(null, "translationX",
                        -ScreenUtils.getWidth(), 0);
                animator.setDuration(400L);
            } else if (nextAnim == ResourceHelper.getAnimator("lg_animator_slide_out_right")) {
                animator = ObjectAnimator.ofFloat(null, "translationX",
                        0, ScreenUtils.getWidth());
                animator.setDuration(400L);
            } else {
                animator = super.onCreateAnimator(transit, enter, nextAnim);
            }
        } catch (Throwable throwable) {
            animator = super.onCreateAnimator(transit, enter, nextAnim);
        }
        return animator;
    }

    public void log(String message) {
        LogUtils.print(getTAG(), message);
    }

    @Override
    public void toast(String message) {
        ToastHelper.getInstance().show(message);
    }

    protected View getContentView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Before attach, the container's context stands in for the attach context.
        if (mContext == null) {
            mContext = container.getContext();
        }
        // A missing inflater is rebuilt from the activity, then this page's context, then the
        // global ContextHolder, in that order.
        if (inflater == null) {
            if (getActivity() != null) {
                inflater = LayoutInflater.from(getActivity());
            } else if (getContext() != null) {
                inflater = LayoutInflater.from(getContext());
            } else if (ContextHolder.getContext() != null) {
                inflater = LayoutInflater.from(ContextHolder.getContext());
            }
        }
        // Built with getContext, which returns mContext set just above rather than the framework
        // context.
        containerView = new FrameLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(layoutParams);
        int layoutId;
        if (inflater != null) {
            // An empty layout name means the page supplies its own view through getContentView.
            if (TextUtils.isEmpty(getLayoutId())) {
                containerView.addView(getContentView());
            } else {
                layoutId = ResourceHelper.getLayout(getLayoutId());
                // When the name does not resolve and ContextHolder is empty, the holder is seeded
                // with the application context and the lookup is retried once.
                if (0 == layoutId && ContextHolder.getContext() == null) {
                    ContextHolder.setContext(getContext().getApplicationContext());
                    layoutId = ResourceHelper.getLayout(getLayoutId());
                }
                View view = ViewInflater.inflate(inflater, layoutId, container, false);
                containerView.addView(view);
            }
        } else {
            layoutId = ResourceHelper.getLayout(getLayoutId());
            View view = ViewInflater.inflate(inflater, layoutId, container, false);
            containerView.addView(view);
        }
        // Marks the view as created and not paused, so visibility hints and lazyLoad may now
        // proceed.
        isViewCreated = true;
        isPaused = false;
        return containerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting these flags makes a recreated view go through lazy init again.
        isLazyLoad = false;
        isVisible = false;
        isViewCreated = false;
        presenterUnBindView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through a transaction arrives here; for example, navigation hides the
        // current page, which calls onInvisible on it.
        isVisible = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pages opting into lazy loading only run init if they are already visible; otherwise init
        // waits for setUserVisibleHint(true).
        if (isOpenLazyLoad()) {
            lazyLoad();
        } else {
            init();
        }
    }

    protected boolean isOpenLazyLoad() {
        return false;
    }

    /**
     * Runs init at most once per view. For example, a hint of true that arrives before the view
     * exists is stored in isVisible, and the call from onActivityCreated then succeeds.
     */
    private void lazyLoad() {
        if (isVisible && isViewCreated && !isLazyLoad) {
            isLazyLoad = true;
            init();
        }
    }

    /**
     * Also reached from onResume, so the status bar is refreshed each time the page becomes
     * visible again.
     */
    protected void onVisible() {
        isVisible = true;
        updateStatusBarUI();
        log("show");
    }

    protected void onInvisible() {
        log("hide");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is recorded before the early return so that one arriving before view creation
        // is not lost.
        isVisible = isVisibleToUser;
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            if (isOpenLazyLoad()) {
                lazyLoad();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Hidden pages under the top of the stack stay quiet on resume; only an added, unhidden
        // page reports itself visible.
        if (isAdded() && !isHidden()) {
            onVisible();
        }
    }

    /**
     * Returning true consumes the back press; with false MainDialog pops its stack instead when it
     * can.
     */
    protected boolean onBackPressed() {
        return false;
    }

    private MainDialog baseDialog;

    /**
     * Called by MainDialog.showFragment before the page is added, so the navigation helpers work
     * from the first lifecycle callback.
     */
    void bind(MainDialog mainDialog) {
        this.baseDialog = mainDialog;
    }

    /**
     * A back affordance makes sense only when more than one page is in the dialog's child stack.
     */
    protected boolean canShowBack() {
        if (baseDialog != null) {
            List<Fragment> fragments = baseDialog.getFragmentStack();
            return fragments != null && fragments.size() > 1;
        }
        return false;
    }

    /**
     * Pops the dialog's stack, or dismisses the dialog when this is the last page or the dialog is
     * not resumed.
     */
    public void back() {
        if (baseDialog != null) {
            hideKeyboard();
            baseDialog.popBackOrDismiss();
        }
    }

    public void close() {
        if (baseDialog != null) {
            hideKeyboard();
            baseDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Swaps the content for the given page without a back-stack entry, so back will not return
     * here.
     */
    protected void replace(BaseFragment fragment) {
        if (baseDialog != null) {
            hideKeyboard();
            baseDialog.showFragment(null, fragment);
        }
    }

    /**
     * Hides this page and adds the target on top with slide animations and a back-stack entry, so
     * back returns here.
     */
    public void navigation(BaseFragment fragment) {
        if (baseDialog != null) {
            hideKeyboard();
            baseDialog.showFragment(this, fragment);
        }
    }

    /**
     * Returns the hosting MainDialog, not an android.app.Dialog; use getWindow for the window.
     */
    protected MainDialog getDialog() {
        return baseDialog;
    }

    protected Window getWindow() {
        if (baseDialog != null && baseDialog.getDialog() != null) {
            return baseDialog.getDialog().getWindow();
        }
        return null;
    }

    /**
     * When the arguments are rejected, the page backs out, which dismisses the dialog if it is the
     * only page.
     */
    protected void init() {
        if (initArgument(getArguments())) {
            presenterBindView(initPresenter());
            initView();
            initData();
            initListener();
            loadData();
        } else {
            LogUtils.print(getTAG(), " show error ，parameter error");
            this.back();
        }
    }

    protected abstract void initData();

    protected abstract boolean initArgument(Bundle arguments);

    protected abstract String getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void loadData();

    protected int layoutId(String name) {
        return ResourceHelper.getLayout(name);
    }

    /**
     * Acts only when a view inside this page holds focus and the input method is active.
     */
    protected void hideKeyboard() {
        if (containerView != null && mContext != null) {
            View view = containerView.findFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public boolean isLandscape() {
        return ScreenUtils.isLandscape();
    }

    protected boolean isStatusBarDarkMode() {
        return true;
    }

    protected boolean isShowStatusBar() {
        return false;
    }

    protected void fitStatusBar(View rootView) {
        if (rootView == null) {
            return;
        }
        // Adds the status bar height to the existing top padding, so calling this twice adds it
        // twice.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + StatusBarHelper.getStatusBarHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    protected String statusBarColor() {
        // Fully transparent black, as an #AARRGGBB color string.
        return "#00000000";
    }

    /**
     * Applied to the hosting MainDialog; does nothing before bind.
     */
    private void updateStatusBarUI() {
        if (getDialog() != null) {
            if (isShowStatusBar()) {
                StatusBarHelper.showStatusBar(getDialog());
                StatusBarHelper.setStatusBarColor(getDialog(), statusBarColor());
                StatusBarHelper.setStatusBarDarkMode(getDialog(), isStatusBarDarkMode());
            } else {
                StatusBarHelper.hideStatusBar(getDialog());
            }
        }
    }

    protected View.OnClickListener antiShake(View.OnClickListener listener) {
        return new AntiShakeListener(listener);
    }

    private void showProgressDialog() {
        // Keeps the dialog returned by ProgressDialogHelper so that dismissProgressDialog can
        // close it.
        mProgressDialog = ProgressDialogHelper.createProgressDialog();
    }

    private void dismissProgressDialog() {
        ProgressDialogHelper.dismiss(mProgressDialog);
        mProgressDialog = null;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        // Returns the context saved at attach, which may differ from the framework's value and is
        // null before attach.
        return mContext;
    }
}
