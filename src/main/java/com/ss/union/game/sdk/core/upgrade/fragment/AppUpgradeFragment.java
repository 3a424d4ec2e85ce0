/*
 * show puts the title, content, url, version and forced flag into the arguments, keeps the
 * callback as a field and opens the fragment in a FragmentDialog. initArgument reads the arguments
 * back, initData fills the views from them, and initListener wires both buttons to onClick.
 * onClick tells confirm from cancel by comparing the clicked view with confirmButton. The tip is
 * closed before the callback runs.
 */
package com.ss.union.game.sdk.core.upgrade.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.updater.listener.UpgradeDialogCallback;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * The upgrade tip of the option config's page option. Confirm opens the download url and cancel
 * just closes; both close the tip and call back. A forced upgrade offers no cancel.
 */
public class AppUpgradeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys; show and initArgument must use the same ones.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_URL = "key_url";
    private static final String KEY_VERSION = "key_version";
    private static final String KEY_FORCE = "key_force_upgrade";

    /**
     * Kept only on the instance, not in the arguments, and checked for null before each call.
     */
    private UpgradeDialogCallback callback;
    private String title;
    private String content;
    private String url;
    private String version;
    private boolean forceUpgrade;

    private TextView titleText;
    private TextView versionText;
    private TextView contentText;
    private View cancelButton;
    private View confirmButton;

    public static void show(String title, String content, String url, String version, boolean forceUpgrade, UpgradeDialogCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_VERSION, version);
        bundle.putBoolean(KEY_FORCE, forceUpgrade);
        AppUpgradeFragment fragment = new AppUpgradeFragment();
        fragment.setArguments(bundle);
        fragment.callback = callback;
        new FragmentDialog(fragment).show();
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        if (arguments == null) {
            // A null bundle makes setup fail. Any other bundle returns true, even if its strings
            // are null.
            return false;
        }
        title = arguments.getString(KEY_TITLE);
        content = arguments.getString(KEY_CONTENT);
        url = arguments.getString(KEY_URL);
        version = arguments.getString(KEY_VERSION);
        // getBoolean gives false for an absent key, so a missing flag means not forced.
        forceUpgrade = arguments.getBoolean(KEY_FORCE);
        return true;
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById("lg_upgrade_tv_title");
        versionText = (TextView) findViewById("lg_upgrade_tv_version");
        contentText = (TextView) findViewById("lg_upgrade_tv_content");
        cancelButton = findViewById("lg_upgrade_cancel");
        confirmButton = findViewById("lg_upgrade_confirm");
    }

    @Override
    protected void initData() {
        // An empty title keeps the layout's own text; an empty version is not shown.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (TextUtils.isEmpty(version)) {
            versionText.setVisibility(View.GONE);
        } else {
            // The version fills the lg_upgrade_version format; for example, a format "Version %s"
            // with version "2.1" shows "Version 2.1".
            versionText.setText(String.format(ResourceHelper.getString("lg_upgrade_version"), version));
        }
        // A null content shows as empty text.
        contentText.setText(content);
        // In this class, forced mode only hides cancel; confirm still closes the tip.
        cancelButton.setVisibility(forceUpgrade ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_app_upgrade";
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on confirmButton counts as cancel.
        if (v == confirmButton) {
            try {
                // When no app can handle the url, the exception is swallowed and the flow goes on
                // as if confirmed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignore) {
            }
            close();
            if (callback != null) {
                callback.onConfirm();
            }
        } else {
            close();
            if (callback != null) {
                callback.onCancel();
            }
        }
    }
}
