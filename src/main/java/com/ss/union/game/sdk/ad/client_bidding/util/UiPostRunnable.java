/*
 * Runs on a pool thread only to post its target to the main thread through
 * CBThreadUtils.runOnUIThread.
 */
package com.ss.union.game.sdk.ad.client_bidding.util;

final class UiPostRunnable implements Runnable {

    final Runnable target;

    UiPostRunnable(Runnable target) {
        this.target = target;
    }

    @Override
    public void run() {
        CBThreadUtils.runOnUIThread(target);
    }
}
