/*
 * Builder for a dialog: the setters record the cancelable, animation and full-screen choices and
 * return this for chaining, and show packs them into the arguments of a new MainDialog with the
 * fragment as its root.
 */
package com.ss.union.game.sdk.common.dialog;

import android.app.Activity;
import android.os.Bundle;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

/**
 * Shows a BaseFragment as the root page of a MainDialog on the top activity.
 */
public class FragmentDialog {

    public enum AnimationType {
        DEFAULT(0), NONE(1), LEFT(2), RIGHT(3), BOTTOM(4), TOP(5);

        public final int value;

        AnimationType(int value) {
            this.value = value;
        }
    }

    private final BaseFragment fragment;

    private boolean fullScreen = false;

    private AnimationType animation = AnimationType.DEFAULT;

    private boolean cancelable = false;

    public FragmentDialog(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public FragmentDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public FragmentDialog setAnimation(AnimationType animation) {
        this.animation = animation;
        return this;
    }

    public FragmentDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Does nothing when no activity is on top; each call builds a new MainDialog, tagged with the
     * fragment's simple class name.
     */
    public void show() {
        Activity activity = ActivityTracker.getTopActivity();
        if (activity == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean(MainDialog.CANCELABLE_KEY, cancelable);
        // MainDialog receives the enum's value field; e.g. BOTTOM is sent as 4.
        args.putInt(MainDialog.FLOW_ANIMATION_KEY, animation.value);
        // The full-screen flag travels under the status-bar key.
        args.putBoolean(MainDialog.STATUS_BAR_STATUS_KEY, fullScreen);
        MainDialog dialog = new MainDialog();
        dialog.setArguments(args);
        dialog.setRootFragment(fragment);
        dialog.show(activity.getFragmentManager(), fragment.getClass().getSimpleName());
    }
}
