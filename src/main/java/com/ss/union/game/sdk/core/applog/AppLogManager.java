/*
 * Bridges AppLog's id and oaid callbacks to listener lists held by a singleton. Both AppLog
 * listeners are added in the private constructor, so they exist before init starts AppLog, and
 * each later event goes to every registered listener. Registration replays what is already known:
 * ids are read from AppLog, while the oaid is the last value cached here.
 */
package com.ss.union.game.sdk.core.applog;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts AppLog and passes its ids on. A listener registered after the ids are known gets them
 * at once.
 */
public class AppLogManager {
    private static final AppLogManager INSTANCE = new AppLogManager();

    /**
     * Copy-on-write lists let callbacks iterate while other threads register, without locking.
     */
    private final List<AppLogIdUpdateListener> idListeners = new CopyOnWriteArrayList<>();
    private final List<AppLogOaidListener> oaidListeners = new CopyOnWriteArrayList<>();
    private String oaid;

    private AppLogManager() {
        AppLog.addIdListener(new AppLog.IdListener() {
            @Override
            public void onIdLoaded(String did, String iid, String ssid) {
                for (AppLogIdUpdateListener listener : idListeners) {
                    listener.onIdChanged(did, iid);
                }
            }
        });
        AppLog.addOaidListener(new AppLog.OaidListener() {
            @Override
            public void onOaidLoaded(String id) {
                // Sharing this lock with registerOaidListener means a listener registered
                // concurrently never misses the oaid, though it may receive it twice.
                synchronized (AppLogManager.this) {
                    oaid = id;
                }
                for (AppLogOaidListener listener : oaidListeners) {
                    listener.onOaidLoaded(id);
                }
            }
        });
    }

    public static AppLogManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String channel, boolean autoStart) {
        AppLog.init(context, appId, channel, autoStart);
    }

    public void registerIdUpdateListener(AppLogIdUpdateListener listener) {
        idListeners.add(listener);
        String did = getDid();
        // With no did yet, nothing is replayed and the listener waits for the AppLog callback.
        if (!TextUtils.isEmpty(did)) {
            listener.onIdChanged(did, getIid());
        }
    }

    public void registerOaidListener(AppLogOaidListener listener) {
        String known;
        synchronized (this) {
            oaidListeners.add(listener);
            known = oaid;
        }
        if (known != null) {
            listener.onOaidLoaded(known);
        }
    }

    public String getDid() {
        return AppLog.getDid();
    }

    public String getIid() {
        return AppLog.getIid();
    }

    public String getUserID() {
        return AppLog.getUserUniqueID();
    }
}
