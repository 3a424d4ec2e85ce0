/*
 * Wraps a string in a SpannableString and lets callers chain colour and click spans over character
 * ranges before taking the result.
 */
package sdk.ext.android.app.base.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a styled text from a plain string.
 */
public class SpanBuilder {

    private static final int HIGHLIGHT_COLOR = 0xFFFF4D4F;

    private final SpannableString text;

    private SpanBuilder(String text) {
        this.text = new SpannableString(text);
    }

    public static SpanBuilder create(String text) {
        return new SpanBuilder(text);
    }

    /**
     * start and end are char indexes, with end exclusive. EXCLUSIVE_EXCLUSIVE stops the span from
     * growing over text inserted at either edge.
     */
    public SpanBuilder highlight(int start, int end) {
        text.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder setClickSpan(ClickableSpan span, int start, int end) {
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns the same mutable object, so spans added after build() also appear in the earlier
     * result.
     */
    public CharSequence build() {
        return text;
    }
}
