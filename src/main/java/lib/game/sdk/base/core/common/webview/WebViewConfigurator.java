/*
 * Builder for WebView settings: setAutoFit records one choice, and apply writes it together with
 * fixed settings to a WebView's settings.
 */
package lib.game.sdk.base.core.common.webview;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Applies the common WebView settings.
 */
public class WebViewConfigurator {

    /**
     * False unless setAutoFit is called, so pages are not fitted by default.
     */
    private boolean autoFit;

    public static WebViewConfigurator with(Activity activity) {
        return new WebViewConfigurator();
    }

    /**
     * Fit the page to the WebView width.
     */
    public WebViewConfigurator setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
        return this;
    }

    public void apply(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and default caching are turned on by every apply, whatever
        // autoFit is.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(autoFit);
        // Used together with the wide viewport, this zooms the page out to fit the WebView width.
        settings.setLoadWithOverviewMode(autoFit);
    }
}
