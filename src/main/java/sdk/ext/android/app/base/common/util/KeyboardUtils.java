/*
 * Tracks the soft keyboard by watching a window's decor view on every global layout and comparing
 * the visible frame with the root height, and hides the keyboard on request.
 * registerKeyboardListener attaches a KeyboardWatcher and returns it, and the watcher calls the
 * listener only when the shown state flips. Callers keep the returned watcher, read
 * isKeyboardShown() from it, and call release() to detach it from the view tree.
 */
package sdk.ext.android.app.base.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Called only on a change of state. onKeyboardHidden always follows an onKeyboardShown and
     * receives the height recorded at that show.
     */
    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    /**
     * Watches the window's visible frame; a hidden part larger than a quarter of the window is
     * taken to be the keyboard.
     */
    public static class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View decorView;
        private final OnKeyboardChangeListener listener;
        private boolean keyboardShown;
        private int keyboardHeight;

        KeyboardWatcher(View decorView, OnKeyboardChangeListener listener) {
            this.decorView = decorView;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int rootHeight = decorView.getRootView().getHeight();
            // Height of the window below the visible frame. For example, with a root of 2000 px
            // and a visible bottom of 1200 this gives 800, which is above 2000 / 4 = 500, so the
            // keyboard counts as shown.
            int hidden = rootHeight - visible.bottom;
            boolean shown = hidden > rootHeight / 4;
            // Layout passes that keep the same state return here, so listeners never get two calls
            // in a row for the same state.
            if (shown == keyboardShown) {
                return;
            }
            keyboardShown = shown;
            if (shown) {
                // The height is recorded only on the transition, so a later resize while the
                // keyboard stays up is not reported.
                keyboardHeight = hidden;
                listener.onKeyboardShown(keyboardHeight);
            } else {
                listener.onKeyboardHidden(keyboardHeight);
            }
        }

        public boolean isKeyboardShown() {
            return keyboardShown;
        }

        public void release() {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public static KeyboardWatcher registerKeyboardListener(Context context, Window window, OnKeyboardChangeListener listener) {
        View decorView = window.getDecorView();
        KeyboardWatcher watcher = new KeyboardWatcher(decorView, listener);
        // The watcher starts with keyboardShown false, so isKeyboardShown() reads false until a
        // layout pass runs it.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        return watcher;
    }

    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the call does nothing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
