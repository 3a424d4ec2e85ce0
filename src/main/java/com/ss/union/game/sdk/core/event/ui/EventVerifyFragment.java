/*
 * Shows a dialog with a verification message and a confirm button. showVerify packs the text into
 * the fragment's arguments bundle, initArgument reads it back into verifyText, and initData puts
 * it on the content view that initView looks up.
 */
package com.ss.union.game.sdk.core.event.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

public class EventVerifyFragment extends BaseFragment {
    private TextView contentView;
    private TextView confirmView;

    public static final String VERIFY_TEXT_KEY = "key_verify_text";

    private String verifyText;

    /**
     * Returns true even when args is null; verifyText then stays null.
     */
    @Override
    protected boolean initArgument(Bundle args) {
        if(args != null) {
            verifyText = args.getString(VERIFY_TEXT_KEY);
        }
        return true;
    }

    @Override
    protected String getLayoutId() {
        return "lg_self_support_verify";
    }

    @Override
    protected void initView() {
        contentView = (TextView) this.findViewById("lg_verify_tv_content");
        confirmView = (TextView) this.findViewById("lg_verify_confirm");
    }

    @Override
    protected void initData() {
        // Null or empty text leaves contentView's existing text unchanged.
        if (!TextUtils.isEmpty(verifyText)) {
            contentView.setText(verifyText);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        confirmView.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * The text travels through the arguments Bundle under VERIFY_TEXT_KEY, not through a field,
     * and a new FragmentDialog wraps the fragment to show it.
     */
    public static void showVerify(String verifyText) {
        EventVerifyFragment fragment = new EventVerifyFragment();
        Bundle args = new Bundle();
        args.putString(VERIFY_TEXT_KEY, verifyText);
        fragment.setArguments(args);
        new FragmentDialog(fragment).show();
    }
}
