package com.ss.union.game.sdk.core.addiction.countdown;

class CountdownTask implements Runnable {
    final AntiAddictionCountdown owner;

    CountdownTask(AntiAddictionCountdown owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Expiry only fires while in the foreground; in the background the count keeps dropping
        // below zero and the task reposts until the app returns.
        // Subtracts 59 seconds per 59000 ms tick, for example 120 seconds expires on the third
        // run, after about 118 seconds.
        owner.remainingSeconds -= 59;
        if (owner.foreground && owner.remainingSeconds <= 0) {
            owner.onCountdownExpired();
            owner.stopAllCountdown();
        } else {
            owner.handler.postDelayed(this, 59000L);
        }
    }
}
