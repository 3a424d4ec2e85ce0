/*
 * Reads the platform's navigation_bar_height dimension in pixels from the shared app context's
 * resources, and returns 0 when the platform defines no such resource.
 */
package sdk.ext.android.app.base.common.util;

import android.content.res.Resources;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

public class NavigationBarUtils {

    public static int getNavigationBarHeight() {
        Resources resources = ContextHolder.getContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
