// Stand-in for what the mediation ad SDK's custom ad adapters share (com.bytedance.msdk.api.v2.ad.custom):
// the SDK reads an adapter's bidding type (the one its console gives the custom network, set
// with setBiddingType; 1 means the adapter reports a price) and hears the adapter's answers
// through the callXxx methods, which this stand-in writes down in order for the SDK's side
// (getCalls). The lifecycle and bid-result hooks do nothing here.
package com.bytedance.msdk.api.v2.ad.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GMCustomBaseAdapter {
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private volatile int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public void callLoadSuccess() {
        record("callLoadSuccess()");
    }

    public void callLoadSuccess(double price) {
        record("callLoadSuccess(" + price + ")");
    }

    public void callLoadFail(GMCustomAdError error) {
        record("callLoadFail(" + error.getCode() + ", " + error.getMessage() + ")");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    /** The adapter's answers so far, e.g. "callLoadSuccess(12.0)", in the order they came. */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    protected void record(String call) {
        calls.add(call);
    }
}
