/*
 * Keeps a count per code id that rises with each onAdShow and falls with each onAdClose, both
 * synchronized on the class.
 */
package com.ss.union.game.sdk.ad.counter;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts, per code id, the ads shown and not yet closed.
 */
public class AdShowCounter {
    private static final Map<String, Integer> openShows = new HashMap<>();

    public static synchronized void onAdShow(String codeID) {
        Integer count = openShows.get(codeID);
        openShows.put(codeID, count == null ? 1 : count + 1);
    }

    public static synchronized void onAdClose(String codeID) {
        Integer count = openShows.get(codeID);
        // An absent id or a count of 1 is removed rather than stored as 0, so a close with no
        // matching show does nothing; e.g. two shows give 2, one close gives 1, a second close
        // removes the id.
        if (count == null || count <= 1) {
            openShows.remove(codeID);
        } else {
            openShows.put(codeID, count - 1);
        }
    }
}
