package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeDislikeCloseTask implements Runnable {
    final NativeDislikeCallbackAdapter nda;
    final int cd;
    final String msg;

    NativeDislikeCloseTask(NativeDislikeCallbackAdapter nda, int cd, String msg) {
        this.nda = nda;
        this.cd = cd;
        this.msg = msg;
    }

    @Override
    public void run() {
        // Passes the selection index and text through; the text may be null.
        this.nda.callback.onClose(this.cd, this.msg);
    }
}
