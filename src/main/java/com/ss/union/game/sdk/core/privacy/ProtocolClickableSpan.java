package com.ss.union.game.sdk.core.privacy;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.union.game.sdk.common.dialog.BaseFragment;

/**
 * A link in the privacy popup: opens the agreement of its type over the popup.
 */
class ProtocolClickableSpan extends ClickableSpan {
    final BaseFragment fragment;
    final int type;

    ProtocolClickableSpan(BaseFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        // The agreement page opens over the held popup; type is one of the PrivacyPolicyPage TYPE_
        // values.
        PrivacyPolicyPage.show(fragment, type);
    }
}
