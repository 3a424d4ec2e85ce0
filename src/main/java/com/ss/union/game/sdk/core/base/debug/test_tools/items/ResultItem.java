package com.ss.union.game.sdk.core.base.debug.test_tools.items;

/**
 * One simulated result: the label shown in the picker, and the code and message it stands for.
 */
public class ResultItem {
    public final String name;
    public final int code;
    public final String message;

    /**
     * Fixed once built: name is what the picker lists, code and message are what get applied.
     */
    public ResultItem(String name, int code, String message) {
        this.name = name;
        this.code = code;
        this.message = message;
    }
}
