/*
 * Dialog fragment that shows the real-name reminder text passed to show(), caps the text area's
 * height by orientation, and reports closing to an LGRealNameReminderCallback. show() packs the
 * text into the arguments; initArgument reads it back and initData puts it on contentText. The
 * confirm button and the back key both go through onConfirm, which notifies the callback and goes
 * back.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameReminderCallback;

import framework.engine.android.app.base.common.util.ScreenUtils;

public class RealNameReminderFragment extends BaseFragment {
    public final static String KEY_CONTENT = "key_content";

    /**
     * Height limits in dp for the content area, converted with dp2px, passed to
     * ContentHeightRunnable and applied again on rotation.
     */
    private static final int PORTRAIT_HEIGHT = 420;
    private static final int LANDSCAPE_HEIGHT = 178;

    private String content;
    private LGRealNameReminderCallback callback;

    private TextView titleText;
    ScrollView scrollView;
    TextView contentText;
    private TextView confirmButton;
    ImageView shadowImage;

    @Override
    protected boolean initArgument(Bundle arguments) {
        if (null != arguments) {
            content = arguments.getString(KEY_CONTENT);
        }

        // Always returns true; with no content, initData leaves contentText's layout text
        // unchanged.
        return true;
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById("lg_real_name_reminder_title");

        scrollView = (ScrollView) findViewById("lg_real_name_reminder_scroll_view");
        contentText = (TextView) findViewById("lg_real_name_reminder_tv_content");
        confirmButton = (TextView) findViewById("lg_real_name_reminder_confirm");
        shadowImage = (ImageView) findViewById("lg_real_name_reminder_iv_shadow");

        if (isLandscape()) {
            applyLandscapeLayout();
        } else {
            applyPortraitLayout();
        }
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_real_name_reminder";
    }

    @Override
    protected void initListener() {
        confirmButton.setOnClickListener(new ReminderConfirmClickListener(this));
    }

    @Override
    protected boolean onBackPressed() {
        onConfirm();

        return false;
    }

    @Override
    protected void screenChange2Landscape() {
        super.screenChange2Landscape();

        applyLandscapeLayout();
    }

    @Override
    protected void screenChange2Portrait() {
        super.screenChange2Portrait();

        applyPortraitLayout();
    }

    private void applyPortraitLayout() {
        scrollContent(ScreenUtils.dp2px(PORTRAIT_HEIGHT));
    }

    private void applyLandscapeLayout() {
        scrollContent(ScreenUtils.dp2px(LANDSCAPE_HEIGHT));
    }

    public static void show(String content, LGRealNameReminderCallback callback) {
        RealNameReminderFragment fragment = new RealNameReminderFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_CONTENT, content);
        fragment.setArguments(arguments);
        // The callback is set directly on the instance, not through the arguments.
        fragment.setReminderCallback(callback);

        (new FragmentDialog(fragment)).show();
    }

    private void setReminderCallback(LGRealNameReminderCallback callback) {
        this.callback = callback;
    }

    /**
     * Shared by the confirm click and the back key, so the callback is told about the close either
     * way before the dialog goes back.
     */
    final void onConfirm() {
        if (null != callback) {
            callback.close();
        }
        back();
    }

    /**
     * Posted to contentText, so the height logic runs later on the UI thread and not inside
     * initView or the rotation callback, which lets the text view be measured first.
     */
    private void scrollContent(final int maxHeight) {
        contentText.post(new ContentHeightRunnable(this, maxHeight));
    }
}
