/*
 * Turns a group header's arrow icon when a group in the error code list is tapped.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

class ErrorCodeGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ErrorCodeListFragment fragment;

    ErrorCodeGroupClickListener(ErrorCodeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ImageView imageView = v.findViewById(ResourceHelper.getViewId("lg_error_code_load_more_iv"));
        // The list calls this before it toggles the group. An expanded group is about to collapse
        // and gets rotation 0; a collapsed one is about to expand and gets 180.
        if (fragment.listView.isGroupExpanded(groupPosition)) {
            imageView.setRotation(0);
        } else {
            imageView.setRotation(180);
        }
        // Returning false lets ExpandableListView carry out its own expand or collapse.
        return false;
    }
}
