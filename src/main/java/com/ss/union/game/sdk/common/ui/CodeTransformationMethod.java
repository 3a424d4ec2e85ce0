package com.ss.union.game.sdk.common.ui;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters of a code as upper case; the typed text itself is left unchanged.
 */
public class CodeTransformationMethod extends ReplacementTransformationMethod {
    /**
     * Each lower-case letter maps to the upper-case letter at the same index, so both arrays must
     * keep the same order and length.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
