/*
 * Forwards a dislike selection's position and value, exactly as the SDK gave them, to the game's
 * DislikeCallback.onClose when run; the value may be null.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeDislikeCloseTask implements Runnable {
    final NativeDislikeCallbackAdapter adapter;
    final int position;
    final String value;

    NativeDislikeCloseTask(NativeDislikeCallbackAdapter adapter, int position, String value) {
        this.adapter = adapter;
        this.position = position;
        this.value = value;
    }

    @Override
    public void run() {
        this.adapter.callback.onClose(this.position, this.value);
    }
}
