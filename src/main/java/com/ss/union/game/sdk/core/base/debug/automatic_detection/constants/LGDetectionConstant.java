package com.ss.union.game.sdk.core.base.debug.automatic_detection.constants;

public class LGDetectionConstant {

    /**
     * The report names each item after its type in lower case ("init", "privacy", ...).
     */
    public enum DetectionType {
        /**
         * Items in a report follow this declaration order.
         */
        INIT, PRIVACY, APP_LOG, AD
    }

    public enum DetectionState {
        PASS, FAIL
    }
}
