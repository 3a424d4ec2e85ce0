/*
 * Builds the key-value maps sent with win and loss notifications to the network SDK; each call
 * returns a new HashMap.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.ss.union.game.sdk.ad.adn.error.BiddingLossCode;

import java.util.HashMap;
import java.util.Map;

class BidResultParams {

    public static Map<String, Object> winParams(int expectPrice, int highestLosePrice) {
        // 竞价结果相关参数
        Map<String, Object> info = new HashMap<>();
        // 期望出价
        info.put("expectCostPrice", expectPrice);
        // 最高出对应的出价
        info.put("highestLossPrice", highestLosePrice);
        return info;
    }

    public static Map<String, Object> lossParams(int loseReason) {
        // 竞价返回结果
        Map<String, Object> lossReasonParams = new HashMap<String, Object>();
        // Maps the mediation loss codes to the network's values: LOW_PRICE to 1, TIME_OUT to 2,
        // NO_AD to 3, and any other code to 10001, so an unmatched code such as 99 yields 10001.
        if (BiddingLossCode.LOW_PRICE.getLossCode() == loseReason) {
            //竞价失败
            lossReasonParams.put("lossReason", 1);
        } else if (BiddingLossCode.TIME_OUT.getLossCode() == loseReason) {
            //竞价超时
            lossReasonParams.put("lossReason", 2);
        } else if (BiddingLossCode.NO_AD.getLossCode() == loseReason) {
            //无填充
            lossReasonParams.put("lossReason", 3);
        } else {
            // 其他原因（上面没有覆盖到的原因）
            lossReasonParams.put("lossReason", 10001);
        }
        // Every loss map also carries a fixed adnId of 2, whatever the reason.
        lossReasonParams.put("adnId", 2);
        return lossReasonParams;
    }
}
