/*
 * Pairs a submitter, which sends an ID card number and a name, with a result listener. The
 * listener gets separate fail and success callbacks for plain submission and for award submission.
 */
package com.ss.union.game.sdk.core.realName.presenter;

import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

import framework.mvp.BaseView;
import framework.mvp.Presenter;

public interface RealNameContract {
    interface RealNameSubmitter extends Presenter<RealNameResultListener> {
        /**
         * The ID card number comes before the name in both submit methods.
         */
        void submitRealName(String idCard, String realName);

        void submitRealNameReward(String idCard, String realName);
    }

    interface RealNameResultListener extends BaseView {

        void onRealNameFail(int code, String message);

        /**
         * rewardInfo is null when no award is configured.
         */
        void onRealNameSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo);

        void onRealNameRewardFail(int code, String message);

        void onRealNameRewardSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo);
    }

}
