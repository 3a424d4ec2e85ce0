package com.ss.union.game.sdk.core.base.punish.callback;

/**
 * Result of reporting how the game handled a punishment.
 */
public interface LGReportPunishCallback {
    /**
     * The report answer carries no data; success only means it arrived.
     */
    void onSuccess();

    void onFail(int code, String message);
}
