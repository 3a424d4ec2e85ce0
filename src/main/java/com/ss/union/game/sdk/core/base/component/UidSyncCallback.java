package com.ss.union.game.sdk.core.base.component;

import com.ss.union.game.sdk.core.base.uid.IUidCallback;

/**
 * AppLogComponent only asks for the sync: LGUidDataUtil itself keeps the uid and puts it into the
 * common headers, whether it comes from the cache or the server.
 */
final class UidSyncCallback implements IUidCallback {

    @Override
    public void onResponse(Long uid) {
    }
}
