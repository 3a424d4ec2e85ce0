/*
 * Two callbacks record what the punish service hands the game in plain fields, which the tests
 * poll through ExampleHost.runUntil.
 */
package com.ss.union.game.sdk.example;

import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.callback.LGReportPunishCallback;
import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

/** The game's punish callbacks as the punish tests hear them. */
final class PunishHost {
    private PunishHost() {
    }

    /**
     * list and failure stay null until the matching callback runs, so a test waits for one of them
     * to become non-null.
     */
    static class Check implements LGCheckPunishCallback {
        PunishInfoList list;
        String failure;

        @Override
        public void onSuccess(PunishInfoList punishInfoList) {
            list = punishInfoList;
        }

        @Override
        public void onFail(int code, String message) {
            // Joins code and message with a space, for example "1 role_id is missing".
            failure = code + " " + message;
        }
    }

    static class Report implements LGReportPunishCallback {
        /**
         * null until a callback: "success", or the code and message joined as in Check.
         */
        String result;

        @Override
        public void onSuccess() {
            result = "success";
        }

        @Override
        public void onFail(int code, String message) {
            result = code + " " + message;
        }
    }
}
