/*
 * Runs on the UI thread to log and record that network initialisation succeeded.
 */
package com.ss.union.game.sdk.ad.ylh;

final class InitSuccessTask implements Runnable {

    @Override
    public void run() {
        YlhInit.log("init success");
        YlhInit.initialized = true;
    }
}
