// Stand-in for the mediation ad SDK's constants holder (com.bytedance.msdk.api.v2.GMAdConstant):
// whether a custom adapter's ad is ready, and the reasons a bid is lost, each with its own code.
package com.bytedance.msdk.api.v2;

public class GMAdConstant {

    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }

    public enum BiddingLossReason {
        LOW_PRICE(1),
        TIME_OUT(2),
        NO_AD(3),
        AD_DATA_ERROR(4),
        OTHER(10001);

        private final int lossReason;

        BiddingLossReason(int lossReason) {
            this.lossReason = lossReason;
        }

        public int getLossReason() {
            return lossReason;
        }
    }
}
