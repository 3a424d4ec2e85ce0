/*
 * Runnable that ClientBiddingNativeAd posts to the UI thread to forward one bid outcome to its
 * NativeAdData. It reads owner.adView at run time and skips the call when that is null.
 */
package com.ss.union.game.sdk.ad.adn.rit;

import java.util.Map;

class NativeBidResultTask implements Runnable {
    final ClientBiddingNativeAd owner;
    final boolean winner;
    final double winnerPrice;
    final int loseReason;
    final Map extra;

    NativeBidResultTask(ClientBiddingNativeAd owner, boolean winner, double winnerPrice, int loseReason, Map extra) {
        this.owner = owner;
        this.winner = winner;
        this.winnerPrice = winnerPrice;
        this.loseReason = loseReason;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (owner.adView != null) {
            owner.adView.receiveBidResult(winner, winnerPrice, loseReason, extra);
        }
    }
}
