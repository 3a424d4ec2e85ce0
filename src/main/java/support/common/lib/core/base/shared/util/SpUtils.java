/*
 * Each getInstance call opens a named SharedPreferences file through the shared app context and
 * records the name in a static set, so that clearAll() can wipe it later. getDefault, of and getSp
 * all lead to getInstance. Instances hold only the prefs object. Getters without a default use "",
 * false, 0 or 0L, plain put methods use apply(), and only the overloads with a commit flag can
 * choose commit().
 */
package support.common.lib.core.base.shared.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

/**
 * Thin wrapper over one SharedPreferences file. The boolean "commit" arguments choose commit()
 * over apply().
 */
public class SpUtils {

    private static final String DEFAULT_NAME = "lg_sdk_default_sp";

    // Names of every prefs file opened through this class, for clearAll().
    private static final Set<String> NAMES = new HashSet<>();

    private final SharedPreferences sp;

    private SpUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SpUtils getInstance(String name) {
        return getInstance(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(String name, int mode) {
        // NAMES is a plain HashSet, so it is locked to keep concurrent callers from corrupting it.
        // Adding the same name twice is harmless.
        synchronized (NAMES) {
            NAMES.add(name);
        }
        // A new wrapper is made on each call, but the platform caches the prefs object per name,
        // so wrappers over the same name see the same data.
        return new SpUtils(ContextHolder.getContext().getSharedPreferences(name, mode));
    }

    public static SpUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SpUtils getDefault() {
        return getInstance();
    }

    public static SpUtils of(String name) {
        return getInstance(name);
    }

    public static SpUtils getSp(String name) {
        return getInstance(name);
    }

    /**
     * Clears every prefs file of the app: those opened here and those found on disk.
     */
    public static void clearAll() {
        Context context = ContextHolder.getContext();
        Set<String> names;
        synchronized (NAMES) {
            // Copies the set under the lock, so the disk scan and the clearing run without holding
            // it and the shared set is never changed here.
            names = new HashSet<>(NAMES);
        }
        // Prefs live as <name>.xml in the shared_prefs folder of the data dir. listFiles returns
        // null when that folder doesn't exist, for example before anything has been written.
        File[] files = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith(".xml")) {
                    // Strips the 4-char ".xml" suffix, so "lg_sdk_default_sp.xml" gives
                    // "lg_sdk_default_sp". Names opened here and names found on disk merge in the
                    // set without duplicates.
                    names.add(fileName.substring(0, fileName.length() - 4));
                }
            }
        }
        for (String name : names) {
            // commit() blocks until each file is written, so clearAll returns only after every
            // clear has been saved.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public String get(String key, String def) {
        return sp.getString(key, def);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return sp.getStringSet(key, def);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putInt(String key, int value, boolean commit) {
        save(sp.edit().putInt(key, value), commit);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putLong(String key, long value, boolean commit) {
        save(sp.edit().putLong(key, value), commit);
    }

    public void putStringSet(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    /**
     * Uses apply(), like the plain put methods.
     */
    public void remove(String key) {
        remove(key, false);
    }

    public void remove(String key, boolean commit) {
        save(sp.edit().remove(key), commit);
    }

    /**
     * Uses apply(), like the plain put methods.
     */
    public void clear() {
        clear(false);
    }

    public void clear(boolean commit) {
        save(sp.edit().clear(), commit);
    }

    /**
     * commit() writes synchronously and returns a result, which is dropped here. apply() queues
     * the write and returns at once. Both update the in-memory values at once.
     */
    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
