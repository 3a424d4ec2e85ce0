/*
 * Runnable that holds one bid outcome and, when run, passes it to the owner's doReceiveBidResult.
 * AdNetworkBase.receiveBidResult creates it and schedules it through runOnUIThreadByThreadPool.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import java.util.Map;

class BidResultTask implements Runnable {
    final AdNetworkBase owner;
    final boolean winner;
    final double winnerPrice;
    final int loseReason;
    final Map extra;

    BidResultTask(AdNetworkBase owner, boolean winner, double winnerPrice, int loseReason, Map extra) {
        this.owner = owner;
        this.winner = winner;
        this.winnerPrice = winnerPrice;
        this.loseReason = loseReason;
        this.extra = extra;
    }

    @Override
    public void run() {
        owner.doReceiveBidResult(winner, winnerPrice, loseReason, extra);
    }
}
