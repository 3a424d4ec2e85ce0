/*
 * Passes the account verification result to RealNamePresenter's view through the reward variants.
 * A failure goes to onRealNameRewardFail; a success goes to onRealNameRewardSuccess with both
 * flags and the reward info, which may be null.
 */
package com.ss.union.game.sdk.core.realName.presenter;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

/**
 * Result of the account submit; the account's state is already stored by the response handler.
 */
class IdentifyCallback implements LGRealNameCallback {
    final RealNamePresenter presenter;

    IdentifyCallback(RealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int code, String message) {
        // Unlike the device callback, nothing is stored here, and with no view the result is
        // dropped.
        if (presenter.getView() != null) {
            presenter.getView().onRealNameRewardFail(code, message);
        }
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
        if (presenter.getView() != null) {
            presenter.getView().onRealNameRewardSuccess(isRealNameValid, isAdult, rewardInfo);
        }
    }
}
