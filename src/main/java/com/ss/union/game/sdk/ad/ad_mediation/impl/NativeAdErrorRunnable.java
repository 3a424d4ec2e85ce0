/*
 * Passes the stored code and message unchanged to owner.listener.onError; there is no null check,
 * so owner.listener must be set.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeAdErrorRunnable implements Runnable {
    final NativeAdLoadListener owner;
    final int code;
    final String message;

    NativeAdErrorRunnable(NativeAdLoadListener owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        owner.listener.onError(code, message);
    }
}
