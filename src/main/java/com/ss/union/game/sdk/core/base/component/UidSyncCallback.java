package com.ss.union.game.sdk.core.base.component;

import com.ss.union.game.sdk.core.base.uid.IUidCallback;
import com.ss.union.game.sdk.core.base.uid.LGUidDataUtil;

final class UidSyncCallback implements IUidCallback {

    @Override
    public void onResponse(Long uid) {
        // syncUid hands a cached uid over without putting it into the common headers; saving it
        // again does that (an unchanged uid sends no update event).
        if (uid != null) {
            LGUidDataUtil.saveUid(uid);
        }
    }
}
