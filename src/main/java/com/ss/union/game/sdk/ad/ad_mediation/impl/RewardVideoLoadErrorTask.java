/*
 * Delivers a reward-video load failure's code and message to the listener held by
 * RewardAdLoadCallback, passing the values exactly as given to the constructor.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class RewardVideoLoadErrorTask implements Runnable {
    final RewardAdLoadCallback loadCallback;
    final int code;
    final String msg;

    RewardVideoLoadErrorTask(RewardAdLoadCallback loadCallback, int code, String msg) {
        this.loadCallback = loadCallback;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void run() {
        this.loadCallback.listener.onError(this.code, this.msg);
    }
}
