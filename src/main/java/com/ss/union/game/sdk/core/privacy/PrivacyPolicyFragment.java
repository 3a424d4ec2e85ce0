/*
 * Shows the first-start privacy popup as a dialog. show creates the fragment, gives it the
 * callback and opens it in a FragmentDialog. The base fragment's hooks then find the views, build
 * the clickable text and wire the agree button. The text is a formatted resource with the two
 * agreement names inserted. Each name becomes a highlighted span that opens PrivacyPolicyPage of
 * its own type.
 */
package com.ss.union.game.sdk.core.privacy;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import sdk.ext.android.app.base.common.util.SpanBuilder;
import support.common.lib.core.base.shared.util.SpUtils;

/**
 * The privacy popup of the first start. Its links open the user agreement and the privacy policy;
 * agreeing stores the flag that PrivacyPolicyInit reads, closes the popup and completes.
 */
public class PrivacyPolicyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Called only from the agree click; no other path in this class reaches it.
     */
    public interface PrivacyCallback {
        void onComplete();
    }

    /**
     * Preference file and key of the agreement flag; any reader of the flag must use this same
     * pair.
     */
    private static final String SP_NAME = "lg_init_config";
    private static final String KEY_AGREE = "key_is_agree_privacy_policy";

    private PrivacyCallback callback;
    private TextView contentText;
    private View agreeButton;

    /**
     * The callback is kept as a field, not in the arguments bundle, and onClick checks it for null
     * before use.
     */
    public static void show(PrivacyCallback callback) {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        fragment.callback = callback;
        new FragmentDialog(fragment).show();
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        // Whatever the bundle holds, setup goes on, since this popup needs no arguments.
        return true;
    }

    @Override
    protected void initView() {
        contentText = (TextView) findViewById("lg_privacy_tv_content");
        agreeButton = findViewById("lg_privacy_agree");
    }

    @Override
    protected void initData() {
        String user = ResourceHelper.getString("lg_privacy_user_protocol");
        String privacy = PrivacyPolicyPage.privacyProtocolName();
        // Example: a template "Read %1$s and %2$s" with user "Terms" gives "Read Terms and
        // Privacy", where userStart is 5 and the user span runs from 5 to 10.
        String text = String.format(ResourceHelper.getString("lg_privacy_dialog_content"), user, privacy);
        // Each span starts at the first place its name occurs in the formatted text.
        int userStart = text.indexOf(user);
        int privacyStart = text.indexOf(privacy);
        contentText.setText(SpanBuilder.create(text)
                .highlight(userStart, userStart + user.length())
                .setClickSpan(new ProtocolClickableSpan(this, PrivacyPolicyPage.TYPE_USER), userStart, userStart + user.length())
                .highlight(privacyStart, privacyStart + privacy.length())
                .setClickSpan(new ProtocolClickableSpan(this, PrivacyPolicyPage.TYPE_PRIVACY), privacyStart, privacyStart + privacy.length())
                .build());
        // LinkMovementMethod is what lets taps reach the click spans; without it the text shows
        // but does not respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {
        agreeButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_privacy_policy";
    }

    @Override
    public void onClick(View v) {
        // The flag is written before close and the callback, so code run from onComplete already
        // sees the agreement stored.
        SpUtils.getSp(SP_NAME).putBoolean(KEY_AGREE, true);
        close();
        if (callback != null) {
            callback.onComplete();
        }
    }
}
