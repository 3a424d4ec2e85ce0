/*
 * Base for records that get a timestamp-plus-counter id at construction and carry a bitmask of
 * flags.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import support.common.lib.core.base.shared.util.TimeUtils;

import java.util.Date;

public abstract class FlaggedRecord {

    private static int sequence = 1;
    public final String id = generateId();
    public int flags;

    public static synchronized String generateId() {
        return TimeUtils.formatTime(new Date().getTime()) + "-" + sequence++;
    }


    public void addFlag(int flag) {
        this.flags = this.flags | flag;
    }

    /**
     * True if any bit of flag is set, e.g. flags 5 and flag 6 share bit 4.
     */
    public boolean hasFlag(int flag) {
        return (flag & flags) != 0;
    }
}
