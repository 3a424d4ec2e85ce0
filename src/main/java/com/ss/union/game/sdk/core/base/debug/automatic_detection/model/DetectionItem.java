package com.ss.union.game.sdk.core.base.debug.automatic_detection.model;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

import java.util.List;

/**
 * One detection type in a report. Each result is a JSON string {"code": n, "error": message} of a
 * failed detection.
 */
public class DetectionItem {
    /**
     * The type name in lower case, for example APP_LOG gives "app_log".
     */
    public String name;
    private final LGDetectionConstant.DetectionState state;
    /**
     * Stored as given, not copied. The manager passes an empty list for a PASS item.
     */
    private final List<String> results;

    public DetectionItem(String name, LGDetectionConstant.DetectionState state, List<String> results) {
        this.name = name;
        this.state = state;
        this.results = results;
    }

    public LGDetectionConstant.DetectionState getState() {
        return state;
    }

    public List<String> getResults() {
        return results;
    }
}
