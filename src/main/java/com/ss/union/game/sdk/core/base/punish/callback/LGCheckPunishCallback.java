package com.ss.union.game.sdk.core.base.punish.callback;

import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

/**
 * Result of the punishment check for a role.
 */
public interface LGCheckPunishCallback {
    /**
     * Gets the parsed list; onFail gets the network code and message.
     */
    void onSuccess(PunishInfoList punishInfoList);

    void onFail(int code, String message);
}
