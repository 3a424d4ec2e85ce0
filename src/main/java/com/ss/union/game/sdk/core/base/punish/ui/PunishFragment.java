/*
 * Shows a dialog with one tip text and one confirm button. show() puts the tip into the argument
 * Bundle, keeps the confirm listener on the fragment instance, and hands the fragment to a
 * FragmentDialog. initArgument reads the tip back, initView finds the two views by resource name,
 * initData fills the text, and initListener attaches PunishClickListener. initData and
 * initListener use the views that initView finds, so initView must run before them.
 */
package com.ss.union.game.sdk.core.base.punish.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

public class PunishFragment extends BaseFragment {
    public final static String KEY_DIALOG_TIPS = "key_dialog_tips";
    private String tips;
    private TextView contentText;
    private TextView confirmButton;
    /**
     * Package-private so PunishClickListener can read it. It is set only through show(), is never
     * put in the Bundle, and may stay null.
     */
    View.OnClickListener confirmListener;

    @Override
    protected boolean initArgument(Bundle arguments) {
        if (arguments != null) {
            tips = arguments.getString(KEY_DIALOG_TIPS);
        }
        // Returns true even when arguments is null; tips then stays null and initData leaves the
        // layout's own text in place.
        return true;
    }

    @Override
    protected void initData() {
        // A null or empty tip keeps whatever text the layout defines for lg_punish_tv_content.
        if (!TextUtils.isEmpty(tips)) {
            contentText.setText(tips);
        }
    }

    @Override
    protected void initListener() {
        confirmButton.setOnClickListener(new PunishClickListener(this));
    }

    @Override
    protected void initView() {
        // Views are looked up by string resource name, not by generated id constant.
        contentText = (TextView) findViewById("lg_punish_tv_content");
        confirmButton = (TextView) findViewById("lg_punish_confirm");
    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_punish";
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds the fragment and hands it to a FragmentDialog; tips may be null or empty, and
     * confirmListener may be null.
     */
    public static void show(String tips, View.OnClickListener confirmListener) {
        PunishFragment dialog = new PunishFragment();
        Bundle bundle = new Bundle();
        // The Bundle key is always written, even when tips is null or empty.
        bundle.putString(KEY_DIALOG_TIPS, tips);
        dialog.setArguments(bundle);
        dialog.setConfirmListener(confirmListener);
        new FragmentDialog(dialog).show();
    }

    private void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }


}
