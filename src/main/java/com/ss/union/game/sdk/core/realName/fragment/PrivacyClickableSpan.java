/*
 * Clickable span on the agreement label that opens the privacy policy page over this fragment.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.union.game.sdk.core.privacy.PrivacyPolicyPage;

class PrivacyClickableSpan extends ClickableSpan {
    final RealNameFragment fragment;

    PrivacyClickableSpan(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PrivacyPolicyPage.show(fragment);
    }

    /**
     * Left empty so ClickableSpan's default link color and underline are not applied, and the text
     * keeps the look set by SpanBuilder.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {

    }
}
