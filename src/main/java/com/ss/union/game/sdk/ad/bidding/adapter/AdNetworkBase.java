/*
 * Generic base for one network ad, typed by its request and listener. The public load, show and
 * receiveBidResult methods are final and only schedule work. Load goes to a thread pool, while
 * show and bid results go through runOnUIThreadByThreadPool to doShow and doReceiveBidResult. A
 * subclass reports success by calling markLoaded, which sets the flag that isLoaded returns.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import android.app.Activity;
import android.content.Context;

import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;

import java.util.Map;

public abstract class AdNetworkBase<T_Request, T_Listener> {
    /**
     * Set only by markLoaded here and never reset by this class.
     */
    protected boolean loaded = false;
    protected T_Listener listener;

    /**
     * Hands an AdLoadTask to CBThreadUtils.runOnThreadPool, so this returns before any loading is
     * done.
     */
    public final void load(final Context context, final T_Request request) {
        CBThreadUtils.runOnThreadPool(new AdLoadTask(this, context, request));
    }

    protected abstract void doLoad(Context context, T_Request request);

    public boolean isLoaded() {
        return loaded;
    }

    public final void show(Activity activity) {
        CBThreadUtils.runOnUIThreadByThreadPool(new ActivityTask(this, activity));
    }

    protected abstract void doShow(Activity activity);

    public final void receiveBidResult(final boolean winner, final double winnerPrice, final int loseReason, final Map<String, Object> extra) {
        CBThreadUtils.runOnUIThreadByThreadPool(new BidResultTask(this, winner, winnerPrice, loseReason, extra));
    }

    protected abstract void doReceiveBidResult(final boolean winner, final double winnerPrice, final int loseReason, final Map<String, Object> extra);

    public abstract boolean isReady();

    public abstract double getPrice();

    public abstract void destroy();

    public abstract void pause();

    public abstract void resume();

    public void setListener(T_Listener listener) {
        this.listener = listener;
    }

    /**
     * An override that skips super leaves the flag false. FullScreenAd calls super before posting
     * its cached event.
     */
    @android.support.annotation.CallSuper
    protected void markLoaded() {
        loaded = true;
    }
}
