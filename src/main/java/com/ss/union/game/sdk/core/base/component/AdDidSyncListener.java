/*
 * Passes each new did from AppLog to the ad component, ignoring the iid.
 */
package com.ss.union.game.sdk.core.base.component;

import com.ss.union.game.sdk.core.applog.AppLogIdUpdateListener;

final class AdDidSyncListener implements AppLogIdUpdateListener {

    @Override
    public void onIdChanged(String did, String iid) {
        TTAdComponent.syncDidToAd(did);
    }
}
