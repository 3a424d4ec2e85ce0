/*
 * Shows the plain real-name form, with no award, in one of two layouts chosen by the style
 * argument. It reports which style was shown and then lets the base class build the view from
 * getLayoutId.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

public class NormalRealNameFragment extends RealNameFragment {
    public final static int STYLE_1 = 1;
    public final static int STYLE_2 = 2;
    private int style = STYLE_2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to the field's own default, STYLE_2, when the key is missing.
            style = bundle.getInt("key_style", style);
        }
        if (style == STYLE_1) {
            RealNameTracker.showDefaultStyle1();
        } else if (style == STYLE_2) {
            RealNameTracker.showDefaultStyle2();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected String getLayoutId() {
        // STYLE_1 picks default1; STYLE_2 and any other value use default2, although only 1 and 2
        // send a style event.
        return style == STYLE_1 ? "lg_fragment_real_name_authentication_default1" : "lg_fragment_real_name_authentication_default2";
    }

    /**
     * Unlike the award variant, it carries no award data, only the type, close-button flag and
     * style.
     */
    public static RealNameFragment newInstance(int type, boolean showCloseBtn, int realNameStyle, LGRealNameCallback callback) {
        Bundle bundle = new Bundle();
        NormalRealNameFragment fragment = new NormalRealNameFragment();
        bundle.putInt("key_bundle_type", type);
        bundle.putBoolean("key_show_close_btn", showCloseBtn);
        bundle.putInt("key_style", realNameStyle);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }
}
