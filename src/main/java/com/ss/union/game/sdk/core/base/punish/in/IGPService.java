/*
 * Punishment service contract: report how a punishment was handled, and check a role's
 * punishments.
 */
package com.ss.union.game.sdk.core.base.punish.in;

import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.callback.LGReportPunishCallback;
import com.ss.union.game.sdk.core.base.punish.entity.LGPunishResultEnum;

public interface IGPService {
    void reportPunishmentEvent(int appPunishId, LGPunishResultEnum result, LGReportPunishCallback callback);

    /**
     * This call takes no callback of its own, unlike reportPunishmentEvent.
     */
    void requestPunishmentInfoWithRoleId(String role);

    void setPunishmentCallback(LGCheckPunishCallback callback);
}
