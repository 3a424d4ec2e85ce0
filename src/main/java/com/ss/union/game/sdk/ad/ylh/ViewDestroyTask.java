/*
 * Destroys the wrapped ad view's express view and clears the field, so a second run finds null and
 * does nothing.
 */
package com.ss.union.game.sdk.ad.ylh;

class ViewDestroyTask implements Runnable {
    final YlhNativeExpressAdView adView;

    ViewDestroyTask(YlhNativeExpressAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        if (adView.expressView != null) {
            adView.expressView.destroy();
            adView.expressView = null;
        }
    }
}
