/*
 * Copies each oaid that AppLog loads into the shared event headers, so later events carry it.
 */
package com.ss.union.game.sdk.core.base.component;

import com.ss.union.game.sdk.core.applog.AppLogOaidListener;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;

final class OaidChangeListener implements AppLogOaidListener {

    @Override
    public void onOaidLoaded(String oaid) {
        EventJSONHeaders.getInstance().updateOaid(oaid);
    }
}
