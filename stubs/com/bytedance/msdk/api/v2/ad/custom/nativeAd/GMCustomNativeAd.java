// Stand-in for the mediation ad SDK's custom native ad (com.bytedance.msdk.api.v2.ad.custom.nativeAd):
// the fields an adapter describes its ad with, the price it bids, the hooks the SDK calls
// (render, getExpressView, lifecycle, bid result) and the callNativeXxx answers, which are
// written down in order for the SDK's side (getCalls).
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GMCustomNativeAd {
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private int adImageMode;
    private String title;
    private String description;
    private int interactionType;
    private double biddingPrice;

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public int getAdImageMode() {
        return adImageMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public View getExpressView() {
        return null;
    }

    public boolean hasDislike() {
        return false;
    }

    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void render() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void callNativeRenderSuccess(float width, float height) {
        record("callNativeRenderSuccess(" + width + ", " + height + ")");
    }

    public void callNativeRenderFail(View view, String message, int code) {
        record("callNativeRenderFail(" + code + ", " + message + ")");
    }

    public void callNativeAdShow() {
        record("callNativeAdShow()");
    }

    public void callNativeAdClick() {
        record("callNativeAdClick()");
    }

    public void callNativeVideoStart() {
        record("callNativeVideoStart()");
    }

    public void callNativeVideoPause() {
        record("callNativeVideoPause()");
    }

    public void callNativeVideoCompleted() {
        record("callNativeVideoCompleted()");
    }

    public void callNativeVideoError(GMCustomAdError error) {
        record("callNativeVideoError(" + error.getCode() + ", " + error.getMessage() + ")");
    }

    public void nativeDislikeClick(String message) {
        record("nativeDislikeClick(" + message + ")");
    }

    public void callNativeDislikeSelected(int position, String value) {
        record("callNativeDislikeSelected(" + position + ", " + value + ")");
    }

    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    private void record(String call) {
        calls.add(call);
    }
}
