/*
 * Hosts a stack of BaseFragment pages in one dialog, configured through argument keys. The caller
 * sets a root page with setRootFragment and passes arguments before showing; without both,
 * isArgumentValid fails and the dialog dismisses itself. The root page replaces the
 * "lg_main_dialog_content" container without a back-stack entry, and later pages are added on top
 * of a hidden predecessor with slide animations and a back-stack entry. Back presses go first to
 * the top page's onBackPressed, and then pop the child stack while the dialog is resumed and more
 * than one page exists. Argument keys feed the window getters for transparent background, soft
 * input mode and the enter and exit animations.
 */
package com.ss.union.game.sdk.common.dialog;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class MainDialog extends BaseDialogFragment {

    /**
     * Must be set before onActivityCreated, where isArgumentValid checks it.
     */
    private BaseFragment rootFragment;
    public static final String TRANSPARENT_BACKGROUND_KEY = "bundle_transparent_background";

    public static final String STATUS_BAR_STATUS_KEY = "bundle_status_bar_status";

    public static final String SOFT_INPUT_MODE_KEY = "bundle_window_soft_input_mode";

    public static final String CANCELABLE_KEY = "bundle_cancelable";

    public static final String FLOW_ANIMATION_KEY = "flow_animation";

    /**
     * True only between onResume and onPause. The child stack is popped only then, since the
     * fragment manager rejects pops after the state is saved; otherwise popBackOrDismiss dismisses
     * instead.
     */
    private boolean resumed = false;

    @Override
    protected boolean isCancelableByDefault() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getBoolean(CANCELABLE_KEY, super.isCancelableByDefault());
        }
        return super.isCancelableByDefault();
    }

    @Override
    protected void showInitialFragment() {
        if (rootFragment == null) {
            dismiss();
        }
        showFragment(null, rootFragment);
    }

    @Override
    protected boolean isArgumentValid() {
        return getArguments() != null && rootFragment != null;
    }

    @Override
    protected boolean isBackgroundTransparent() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getBoolean(TRANSPARENT_BACKGROUND_KEY, super.isBackgroundTransparent());
        }
        return super.isBackgroundTransparent();
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so no pop starts while pausing.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected boolean handleBackPressed() {
        // Example: with two pages and a top page returning false, the top is popped and true is
        // returned; with one page the call falls through to the base default of false.
        List<Fragment> fragments = getFragmentStack();
        if (fragments.size() > 0) {
            Fragment lastFragment = fragments.get(fragments.size() - 1);
            if (lastFragment instanceof BaseFragment
                    && ((BaseFragment) lastFragment).onBackPressed()) {
                return true;
            } else {
                if (fragments.size() > 1 && resumed) {
                    getChildFragmentManager().popBackStack();
                    return true;
                }
            }
        }
        return super.handleBackPressed();
    }

    @Override
    protected int getSoftInputMode() {
        Bundle args = getArguments();
        // Checking containsKey first keeps the -1 sentinel when the key is absent.
        if (args != null && args.containsKey(SOFT_INPUT_MODE_KEY)) {
            return args.getInt(SOFT_INPUT_MODE_KEY, super.getSoftInputMode());
        }
        return super.getSoftInputMode();
    }


    @Override
    protected int getEnterAnimation() {
        Bundle args = getArguments();
        // FLOW_ANIMATION_KEY picks a window style by name: DEFAULT or NONE give 0 (no animation),
        // LEFT, RIGHT, BOTTOM and TOP give the matching enter style, and any other value gives 0.
        int flowAnimation = FragmentDialog.AnimationType.DEFAULT.value;
        if (args != null) {
            flowAnimation = args.getInt(FLOW_ANIMATION_KEY, flowAnimation);
        }
        if (FragmentDialog.AnimationType.DEFAULT.value == flowAnimation
                || FragmentDialog.AnimationType.NONE.value == flowAnimation) {
            return super.getEnterAnimation();
        } else if (FragmentDialog.AnimationType.LEFT.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_enter_left");
        } else if (FragmentDialog.AnimationType.RIGHT.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_enter_right");
        } else if (FragmentDialog.AnimationType.BOTTOM.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_enter_bottom");
        } else if (FragmentDialog.AnimationType.TOP.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_enter_top");
        }
        return super.getEnterAnimation();
    }

    @Override
    protected int getExitAnimation() {
        Bundle args = getArguments();
        // Uses the same key and mapping as getEnterAnimation, but with the exit styles.
        int flowAnimation = FragmentDialog.AnimationType.DEFAULT.value;
        if (args != null) {
            flowAnimation = args.getInt(FLOW_ANIMATION_KEY, flowAnimation);
        }
        if (FragmentDialog.AnimationType.DEFAULT.value == flowAnimation
                || FragmentDialog.AnimationType.NONE.value == flowAnimation) {
            return super.getExitAnimation();
        } else if (FragmentDialog.AnimationType.LEFT.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_exit_left");
        } else if (FragmentDialog.AnimationType.RIGHT.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_exit_right");
        } else if (FragmentDialog.AnimationType.BOTTOM.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_exit_bottom");
        } else if (FragmentDialog.AnimationType.TOP.value == flowAnimation) {
            return ResourceHelper.getStyle("lg_style_dialog_animation_exit_top");
        }
        return super.getExitAnimation();
    }

    public void popBackOrDismiss() {
        List<Fragment> fragments = getFragmentStack();
        // Requires more than one page and a resumed state to pop; otherwise the whole dialog is
        // dismissed.
        if (fragments.size() > 1 && resumed) {
            getChildFragmentManager().popBackStack();
        } else {
            dismiss();
        }
    }

    /**
     * Scratch bundle reused by getFragmentStack below API 26 to probe the fragment manager by
     * index.
     */
    private final Bundle keyBundle = new Bundle();

    public void setRootFragment(BaseFragment rootFragment) {
        this.rootFragment = rootFragment;
    }

    /**
     * Returns a fresh list. On API 26+ it copies getFragments; below that it probes with 0, 1, 2
     * and so on under one key until no fragment comes back or a lookup throws. Any other error
     * returns whatever was collected so far.
     */
    public List<Fragment> getFragmentStack() {
        List<Fragment> retList = new ArrayList<>();
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                retList.addAll(fragmentManager.getFragments());
            } else {
                // 低版本没有getFragments，按序号逐个取出已添加的Fragment
                int number = 0;
                Fragment fragment;
                do {
                    keyBundle.putInt("key", number++);
                    fragment = null;
                    try {
                        fragment = fragmentManager.getFragment(keyBundle, "key");
                    } catch (Exception throwable) {
                        // ignore
                    }
                    if (fragment == null) {
                        break;
                    }
                    retList.add(fragment);
                } while (true);
            }
        } catch (Throwable throwable) {
            // ignore
        }
        return retList;
    }

    private FragmentTransaction createAnimatedTransaction() {
        // Enter, exit, pop-enter and pop-exit animators, in that order;
        // BaseFragment.onCreateAnimator turns these ids into 400 ms slides.
        return getChildFragmentManager().beginTransaction()
                .setCustomAnimations(ResourceHelper.getAnimator("lg_animator_slide_in_right"),
                        ResourceHelper.getAnimator("lg_animator_slide_out_left"),
                        ResourceHelper.getAnimator("lg_animator_slide_in_left"),
                        ResourceHelper.getAnimator("lg_animator_slide_out_right"));
    }

    /**
     * A null target is ignored. The target is bound before the transaction so it can navigate from
     * its first callback, and its simple class name becomes the tag. Both paths commit allowing
     * state loss, so a call after the state is saved does not throw.
     */
    public void showFragment(BaseFragment from, BaseFragment to) {
        if (to != null) {
            to.bind(this);
            if (from == null) {
                getChildFragmentManager().beginTransaction()
                        .replace(ResourceHelper.getId("lg_main_dialog_content")
                                , to, to.getClass().getSimpleName()).commitAllowingStateLoss();
            } else {
                String tag = to.getClass().getSimpleName();
                createAnimatedTransaction()
                        .hide(from)
                        .add(ResourceHelper.getId("lg_main_dialog_content"),
                                to, tag).addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean shouldFitStatusBar() {
        return true;
    }

    @Override
    protected String getLayoutName() {
        return "lg_dialog_main";
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
    }
}
