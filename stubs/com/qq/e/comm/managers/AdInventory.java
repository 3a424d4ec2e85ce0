// Stand-in for the second ad network's ad server behind the com.qq.e SDK stand-in. A test sets what
// each position id serves (putAd: an ad at an eCPM) or that a position never answers (putSilent);
// any other position has no ad. request answers an ad object's load on the main thread, as the
// SDK does, and the ads report their impressions and the win/loss notices they are sent here
// (notices), per position id.
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdInventory {
    public static final int ERROR_NOT_INIT = 2003;
    public static final int ERROR_NO_AD = 5004;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Integer> ecpms = new ConcurrentHashMap<>();
    private static final Set<String> silent = ConcurrentHashMap.newKeySet();
    private static final Map<String, List<String>> notices = new ConcurrentHashMap<>();

    private AdInventory() {
    }

    public static void putAd(String posId, int ecpm) {
        silent.remove(posId);
        ecpms.put(posId, ecpm);
    }

    public static void putSilent(String posId) {
        ecpms.remove(posId);
        silent.add(posId);
    }

    public static void reset() {
        ecpms.clear();
        silent.clear();
        notices.clear();
    }

    /** What the network heard about this position: "show", "win {...}", "loss {...}", in order. */
    public static List<String> notices(String posId) {
        List<String> list = notices.get(posId);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public static void request(final String posId, final Answer answer) {
        if (silent.contains(posId)) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Integer ecpm = ecpms.get(posId);
                if (GDTAdSdk.appId == null) {
                    answer.noAd(new AdError(ERROR_NOT_INIT, "sdk is not initialized"));
                } else if (ecpm == null) {
                    answer.noAd(new AdError(ERROR_NO_AD, "no ad for " + posId));
                } else {
                    answer.filled(ecpm);
                }
            }
        });
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void notice(String posId, String notice) {
        List<String> list = notices.get(posId);
        if (list == null) {
            notices.putIfAbsent(posId, new CopyOnWriteArrayList<String>());
            list = notices.get(posId);
        }
        list.add(notice);
    }

    public static void notice(String posId, String kind, Map<String, Object> params) {
        notice(posId, kind + " " + new TreeMap<>(params));
    }

    public interface Answer {
        void filled(int ecpm);

        void noAd(AdError error);
    }
}
