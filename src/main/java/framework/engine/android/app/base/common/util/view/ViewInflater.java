/*
 * Delegates to LayoutInflater.inflate; when attachToRoot is true and parent is non-null, the
 * returned view is parent, not the inflated layout.
 */
package framework.engine.android.app.base.common.util.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewInflater {

    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return inflater.inflate(layoutId, parent, attachToRoot);
    }
}
