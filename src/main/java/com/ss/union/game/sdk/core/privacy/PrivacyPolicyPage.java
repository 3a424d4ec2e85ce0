/*
 * Holds the three agreement URLs and the personal-protection switch in static fields, filled by
 * the setters. show packs an agreement type into the arguments and navigates to a new page from
 * the given fragment. initArgument reads the type back, and initData picks the title and URL by it
 * when the page builds its view. The back button leaves through the base fragment's back.
 * privacyProtocolName is shared with the popup, so its link text matches this page's title.
 */
package com.ss.union.game.sdk.core.privacy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * The agreements of the privacy popup, as sent by init_config (the addresses of their pages), and
 * the page that shows one of them over the current screen.
 */
public class PrivacyPolicyPage extends BaseFragment implements View.OnClickListener {
    /**
     * Agreement types carried in the arguments; any value other than TYPE_IDENTIFY or TYPE_PRIVACY
     * falls through to the user agreement in initData.
     */
    static final int TYPE_USER = 0;
    static final int TYPE_PRIVACY = 1;
    static final int TYPE_IDENTIFY = 2;
    private static final String KEY_TYPE = "key_protocol_type";

    /**
     * These keep whatever the setters last stored and are read only when a page opens, so a later
     * setter call affects only pages opened after it.
     */
    private static String userProtocol = "";
    private static String privacyProtocol = "";
    private static String identifyProtocol = "";
    private static boolean newPersonalProtectProtocol;

    public static void setUserProtocol(String protocol) {
        userProtocol = protocol;
    }

    public static void setPrivacyProtocol(String protocol) {
        privacyProtocol = protocol;
    }

    public static void setIdentifyProtocol(String protocol) {
        identifyProtocol = protocol;
    }

    public static void setNewPersonalProtectProtocol(boolean isNew) {
        newPersonalProtectProtocol = isNew;
    }

    /**
     * Opens the authentication service agreement, the link of the real-name screen.
     */
    public static void show(BaseFragment from) {
        show(from, TYPE_IDENTIFY);
    }

    /**
     * Package-private entry used by the popup's links; the public overload always passes
     * TYPE_IDENTIFY.
     */
    static void show(BaseFragment from, int type) {
        PrivacyPolicyPage page = new PrivacyPolicyPage();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        page.setArguments(bundle);
        from.navigation(page);
    }

    /**
     * The new personal protection protocol takes the place of the privacy policy under its own name.
     */
    static String privacyProtocolName() {
        return ResourceHelper.getString(newPersonalProtectProtocol
                ? "lg_privacy_personal_protect_protocol" : "lg_privacy_privacy_protocol");
    }

    private int type;
    private View backButton;
    private TextView titleText;
    private WebView webView;

    @Override
    protected boolean initArgument(Bundle arguments) {
        // Without arguments, type keeps its field default of 0, which is TYPE_USER, the same as
        // the getInt default.
        if (arguments != null) {
            type = arguments.getInt(KEY_TYPE, TYPE_USER);
        }
        return true;
    }

    @Override
    protected void initView() {
        backButton = findViewById("lg_privacy_page_back");
        titleText = (TextView) findViewById("lg_privacy_page_title");
        webView = (WebView) findViewById("lg_privacy_page_web");
    }

    @Override
    protected void initData() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        if (type == TYPE_IDENTIFY) {
            titleText.setText(ResourceHelper.getString("lg_privacy_identify_protocol"));
            webView.loadUrl(identifyProtocol);
        } else if (type == TYPE_PRIVACY) {
            // The title uses the same name switch as the popup link, so the two agree.
            titleText.setText(privacyProtocolName());
            webView.loadUrl(privacyProtocol);
        } else {
            titleText.setText(ResourceHelper.getString("lg_privacy_user_protocol"));
            webView.loadUrl(userProtocol);
        }
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_privacy_policy_page";
    }

    @Override
    public void onClick(View v) {
        back();
    }
}
