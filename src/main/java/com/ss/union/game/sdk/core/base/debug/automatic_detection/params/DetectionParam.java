/*
 * One integration parameter as listed by DetectionParamsApi: a key and its value.
 */
package com.ss.union.game.sdk.core.base.debug.automatic_detection.params;

public class DetectionParam {
    public String key;
    private final String value;

    public DetectionParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * A null value reads as the empty string, so this getter never returns null.
     */
    public String getValue() {
        return value == null ? "" : value;
    }
}
