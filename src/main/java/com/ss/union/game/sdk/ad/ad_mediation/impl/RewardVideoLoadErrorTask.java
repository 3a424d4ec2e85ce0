package com.ss.union.game.sdk.ad.ad_mediation.impl;

class RewardVideoLoadErrorTask implements Runnable {
    final RewardAdLoadCallback ad;
    final int code;
    final String msg;

    RewardVideoLoadErrorTask(RewardAdLoadCallback ad, int code, String msg) {
        this.ad = ad;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void run() {
        // Delivers the load failure code and message to the game listener as given.
        this.ad.listener.onError(this.code, this.msg);
    }
}
