/*
 * Hosts a full-screen WebView page opened by open(url), switching between a loading panel, an
 * error panel and the page itself as the load progresses. The page talks to the app through a JS
 * bridge: JsMessageHandler answers parameter requests with the shared event headers, starts an APK
 * download or closes the fragment. A download either goes to a browser or, after a storage
 * permission request, to the game download manager. A download-completed listener is registered in
 * initListener and removed in onDestroy. The errorShown flag is shared by the panel methods and
 * the WebView client, so a finished page does not cover a failed load.
 */
package com.ss.union.game.sdk.core.base.diversion.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.common.download.DownloadManager;
import com.ss.union.game.sdk.common.download.GameDownloadInfo;
import com.ss.union.game.sdk.common.download.GameDownloadManager;
import com.ss.union.game.sdk.common.webview.jsbridge.JsMessage;
import com.ss.union.game.sdk.common.webview.jsbridge.LGJsBridge;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.download.DiversionDownloadListener;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;
import com.ss.union.game.sdk.core.base.init.fragment.PermissionFragment;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import framework.engine.android.app.base.common.util.ToastHelper;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;
import lib.game.sdk.base.core.common.webview.WebViewConfigurator;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiversionFragment extends BaseFragment {
    private WebView webView;
    private static final String URL_KEY = "key_url";
    /**
     * Message types the page may send. JsMessageHandler matches the same literal strings, so a
     * renamed type has to change in both places.
     */
    private static final String GET_PARAMS_ACTION = "GET_COMMON_PARAMS";
    private static final String OPEN_GAME_ACTION = "OPEN_GAME";
    private static final String CLOSE_WEBVIEW_ACTION = "CLOSE_WEBVIEW";
    /**
     * Prepended to the type of each reply, so GET_COMMON_PARAMS is answered as
     * __REPLY__GET_COMMON_PARAMS and a reply can be told apart from the request.
     */
    private static final String REPLY_PREFIX = "__REPLY__";

    private String url;
    private FrameLayout container;
    private LinearLayout errorLayout;
    private LinearLayout loadingLayout;
    private ImageView closeButton;
    private TextView reloadButton;
    /**
     * Set by showError and cleared by showLoading. onPageFinished reads it to keep the error panel
     * visible after a failed main-frame load.
     */
    private boolean errorShown;
    /**
     * Package-private so PermissionResultCallback can add the URL it starts downloading. It is
     * created in initListener and is null before that.
     */
    DiversionDownloadListener downloadListener;

    @Override
    protected boolean initArgument(Bundle bundle) {
        if (null != bundle) {
            // A missing bundle leaves url null, and loadData then hands that null to loadUrl.
            url = bundle.getString(URL_KEY);
        }
        return true;
    }

    @Override
    protected String getLayoutId() {
        return "lg_fragment_diversion";
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkMode() {
        return true;
    }

    @Override
    protected void initData() {
        configureWebView();
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(new BackClickListener(this));
        reloadButton.setOnClickListener(new ReloadClickListener(this));

        downloadListener = new DiversionDownloadListener();
        // onDestroy removes this same instance from the download manager.
        DownloadManager.getInstance().registerDownloadCompletedListener(downloadListener);
    }

    @Override
    protected void initView() {
        container = (FrameLayout) findViewById("lg_diversion_browser_container");

        // Adjusts the container for the status bar, which isShowStatusBar keeps visible.
        fitStatusBar(container);

        webView = (WebView) findViewById("lg_diversion_web_view");
        // ARGB colour with alpha 0x33, which is black at about 20% opacity, shown behind the page
        // content.
        webView.setBackgroundColor(Color.parseColor("#33000000"));

        errorLayout = (LinearLayout) findViewById("lg_diversion_load_error");
        closeButton = (ImageView) findViewById("lg_diversion_close");
        reloadButton = (TextView) findViewById("lg_diversion_reload");

        loadingLayout = (LinearLayout) findViewById("lg_diversion_loading_layout");
    }

    @Override
    protected void loadData() {
        // ReloadClickListener also runs this method. showLoading clears errorShown first, so a
        // retry after a failure can end in showWebView, and then the same url is loaded again.
        showLoading();
        webView.loadUrl(url);
    }

    @Override
    public void back() {
        super.back();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only while the WebView has history. After following one link,
        // for example, back returns to the first page and true is returned; otherwise false leaves
        // the press to the host.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same listener instance registered in initListener.
        DownloadManager.getInstance().unRegisterDownloadCompletedListener(downloadListener);
    }

    private static DiversionFragment newInstance(String url) {
        DiversionFragment fragment = new DiversionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each of the three panel methods sets webView, errorLayout, loadingLayout and closeButton, so
     * exactly one panel shows. The close icon is visible on the error and loading panels but
     * hidden over the loaded page, where closing relies on other paths such as the CLOSE_WEBVIEW
     * message.
     */
    private void showError() {
        errorLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        errorShown = true;
    }

    private void showWebView() {
        webView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        errorShown = false;
    }

    @SuppressLint("JavascriptInterface")
    private void configureWebView() {
        WebViewConfigurator.with(getActivity()).setAutoFit(true).apply(webView);
        WebSettings settings = webView.getSettings();
        // Remote inspection of the app's web views only in a debug build.
        if (ConfigManager.AppConfig.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, where the setting exists, this lets a secure page load some
            // insecure sub-resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String ua = webView.getSettings().getUserAgentString();
        // Appends a fixed suffix to the default user agent string, which the loaded pages receive.
        webView.getSettings().setUserAgentString(ua + ";/android_acme_sdk");

        webView.setWebViewClient(new DiversionWebViewClient());

        webView.setWebChromeClient(new DiversionWebChromeClient());

        initBridge(webView);
    }

    private void initBridge(WebView webView) {
        LGJsBridge jsBridge = new LGJsBridge();
        // JsMessageHandler gets the same bridge instance so it can send replies through it.
        jsBridge.registerJsHandler(webView, new JsMessageHandler(this, jsBridge));
    }

    /**
     * Sends a reply with no extra params, so the message carries only the common headers.
     */
    void replyToJs(LGJsBridge jsBridge, JsMessage message) {
        injectJs(jsBridge, message, null);
    }

    private void injectJs(LGJsBridge jsBridge, JsMessage message, Map<String, Object> params) {
        // Replaces any params the page sent, so the reply holds only the entries added below.
        message.params = new JSONObject();

        try {
            message.type = REPLY_PREFIX + message.type;

            if (params != null && params.size() > 0) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // putOpt skips entries whose key or value is null.
                    message.params.putOpt(entry.getKey(), entry.getValue());
                }
            }

            // Header values are copied as strings via optString after the map entries, so a header
            // overrides a map entry that has the same key.
            JSONObject commonParams = EventJSONHeaders.getInstance().getJSONObject();
            Iterator<String> keys = commonParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                message.params.putOpt(key, commonParams.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a JSONException, sending whatever params were added before the failure.
        jsBridge.injectJsByModel(webView, message);
    }

    private class DiversionWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL starting with "http", which includes https, loads inside the WebView. For
            // other schemes true is returned and nothing else is done here, so such links do not
            // open.
            return !(url.startsWith("http") || url.startsWith("https"));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any certificate error instead of proceeding.
            handler.cancel();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures show the error panel. A failed image or script leaves the
            // page visible.
            if (request.isForMainFrame()) {
                showError();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished can still fire after an error, so the errorShown check keeps the
            // error panel up. Progress must also reach 100, so a finish fired before then does not
            // reveal the page.
            if (!errorShown && view.getProgress() == 100) {
                showWebView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On API 23 and later the request-based overload receives errors and filters them by
            // frame. Below 23, any error reported here shows the error panel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /* handled by the WebResourceRequest overload */
            } else {
                showError();
            }
        }
    }

    private class DiversionWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public static void open(String url) {
        FragmentDialog dialog = new FragmentDialog(DiversionFragment.newInstance(url));
        dialog.setFullScreen(true).show();
    }

    void handleDownload(String downloadUrl, String packageName) {
        // Without a download component, the URL is opened in a browser instead of being
        // downloaded.
        if (!GameDownloadManager.hasDownloadComponent()) {
            LogCoreUtils.logDiversionDownload("start go to browser");
            openInBrowser(getContext(), downloadUrl);
        } else {
            // The id comes from the URL hash, so the same URL always maps to the same id; a hash
            // of -42, for example, gives 42.
            long downloadId = Math.abs(downloadUrl.hashCode());
            GameDownloadInfo gameDownloadInfo = GameDownloadManager.getDownloadInfo(downloadUrl);
            if (gameDownloadInfo != null) {
                LogUtils.debug("downloadStatus: " + gameDownloadInfo.status);
                // A stored status of 4 starts nothing again. Any other status, or no stored info,
                // leads to a new bind and permission request.
                if (gameDownloadInfo.status == 4) {
                    return;
                }
            }
            LogCoreUtils.logDiversionDownload("start download apk");
            // Binds the download and enables auto install before asking for the permission. The
            // download itself starts only in PermissionResultCallback, and only once nothing is
            // denied.
            GameDownloadManager.bind(getActivity(), downloadId, downloadUrl, packageName, "", "", null);
            GameDownloadManager.setAutoInstall(getActivity(), true);
            PermissionFragment.request(true, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultCallback(this, downloadUrl, downloadId, packageName));
        }
    }

    private void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);

        intent.setData(uri);

        // Checks that some activity can handle ACTION_VIEW for the URI before starting the
        // chooser, since startActivity with no match throws ActivityNotFoundException.
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;

        if (resolvable) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            // When no activity can open the URL, a toast is shown instead.
            ToastHelper.getInstance().show("启动浏览器失败");
        }
    }
}
