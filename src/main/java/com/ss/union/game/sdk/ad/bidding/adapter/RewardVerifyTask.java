/*
 * Holds the RewardVerifyInfo given to notifyRewardVerify and passes that same object to
 * onRewardVerifyUIThread when run on the main thread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardVerifyTask implements Runnable {

    final RewardAd.RewardAdListener listener;
    final RewardAd.RewardVerifyInfo verifyInfo;

    RewardVerifyTask(RewardAd.RewardAdListener listener, RewardAd.RewardVerifyInfo verifyInfo) {
        this.listener = listener;
        this.verifyInfo = verifyInfo;
    }

    @Override
    public void run() {
        listener.onRewardVerifyUIThread(verifyInfo);
    }
}
