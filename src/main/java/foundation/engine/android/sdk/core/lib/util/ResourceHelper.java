/*
 * Resolves resource names of the app's own package to ids and values, using the context from
 * ContextHolder. Each lookup first turns the name and type into an id with
 * Resources.getIdentifier. An id of 0 means no such resource, and the value getters then return
 * the caller's default instead of reading resources. The id getters return 0 for missing names,
 * and the alias methods delegate to the same few lookups.
 */
package foundation.engine.android.sdk.core.lib.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks up resources of the running app by name.
 */
public class ResourceHelper {

    private static int getIdentifier(String name, String type) {
        Context context = ContextHolder.getContext();
        // Before ContextHolder is set, every named lookup yields 0, so the value getters fall back
        // to their default rather than failing.
        if (context == null) {
            return 0;
        }
        return getIdentifier(context, name, type);
    }

    private static int getIdentifier(Context context, String name, String type) {
        // Searches only the app's own package; a name like "btn_ok" with type "id" gives its
        // generated id, or 0 if absent.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getViewId(String name) {
        return getId(name);
    }

    public static int getLayout(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getLayoutId(String name) {
        return getLayout(name);
    }

    public static int getLayoutIdByName(String name) {
        return getLayout(name);
    }

    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getAnimator(String name) {
        return getIdentifier(name, "animator");
    }

    public static int getStyle(String name) {
        return getIdentifier(name, "style");
    }

    public static String getString(String name) {
        return getString(name, "");
    }

    public static String getString(String name, String def) {
        int id = getIdentifier(name, "string");
        // getResources is reached only when id is non-zero, which implies the held context was
        // non-null.
        return id == 0 ? def : getResources().getString(id);
    }

    /**
     * Uses the given context; callable before the context holder is set.
     */
    public static String getString(Context context, String name, String def) {
        // Does not consult ContextHolder, so it works with whatever context is passed.
        int id = getIdentifier(context, name, "string");
        return id == 0 ? def : context.getResources().getString(id);
    }

    public static boolean getBoolean(String name, boolean def) {
        int id = getIdentifier(name, "bool");
        return id == 0 ? def : getResources().getBoolean(id);
    }

    public static int getInt(String name, int def) {
        int id = getIdentifier(name, "integer");
        return id == 0 ? def : getResources().getInteger(id);
    }

    public static String[] getStringArray(String name, String[] def) {
        int id = getIdentifier(name, "array");
        // The "array" type is read as a string array; def is returned as given, which may be null.
        return id == 0 ? def : getResources().getStringArray(id);
    }

    private static Resources getResources() {
        return ContextHolder.getContext().getResources();
    }
}
