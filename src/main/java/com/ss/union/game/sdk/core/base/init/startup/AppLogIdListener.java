/*
 * Bridges AppLog id updates to AppLogUserInitTask. Each id change runs the task's sync work and
 * then calls its finish.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.applog.AppLogIdUpdateListener;

class AppLogIdListener implements AppLogIdUpdateListener {
    final AppLogUserInitTask owner;

    AppLogIdListener(AppLogUserInitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onIdChanged(String did, String iid) {
        owner.onAppLogIdChanged(did, iid);
        owner.finish();
    }
}
