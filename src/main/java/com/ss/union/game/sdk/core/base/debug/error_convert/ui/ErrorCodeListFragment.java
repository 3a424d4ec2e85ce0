/*
 * Shows the converted error codes in an expandable list inside a dialog, or an empty-state layout
 * when there are none. initView binds the views and posts a sizer, initData creates the adapter,
 * and initListener wires the close button and the group-arrow listeners. loadData uses both the
 * adapter and listView, so it needs those steps to have run first.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.base.debug.error_convert.ui.adapter.ErrorCodeListAdapter;

public class ErrorCodeListFragment extends BaseFragment {
    /**
     * listView and listContainer are package-private so the group listener and the sizer can reach
     * them.
     */
    ExpandableListView listView;
    View listContainer;
    private View closeButton;
    private ErrorCodeListAdapter adapter;
    private View emptyLayout;

    @Override
    protected String getLayoutId() {
        return "lg_list_fragment_error_code";
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        return true;
    }

    @Override
    protected void initView() {
        listView = (ExpandableListView) findViewById("lg_error_code_list_view");
        listView.setGroupIndicator(null);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        listContainer = findViewById("lg_error_code_fragment_container_layout");
        // Posted so the resize runs on the UI thread after the current pass, once the container
        // has layout params.
        listContainer.post(new ErrorCodeListSizer(this));
        closeButton = findViewById("lg_error_code_fragment_close");

        emptyLayout = findViewById("lg_error_code_content_empty_layout");
    }

    @Override
    protected void initData() {
        adapter = new ErrorCodeListAdapter();
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(new ErrorCodeListCloseListener(this));
        listView.setOnGroupClickListener(new ErrorCodeGroupClickListener(this));
    }


    @Override
    protected void loadData() {
        // The group count alone decides whether the list or the empty layout is visible.
        if (adapter.getGroupCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        listView.setAdapter(adapter);

        // Every load opens all groups, and the group listener then keeps each arrow in step as
        // groups are toggled.
        expandAllGroups();
    }

    /**
     * Static, so the debounce applies across all instances and callers.
     */
    private static long lastShowTime;

    public static void show() {
        // Any call within 500 ms of the last accepted one is ignored, e.g. a second tap 300 ms
        // later opens nothing.
        if (System.currentTimeMillis() - lastShowTime > 500) {
            lastShowTime = System.currentTimeMillis();
            ErrorCodeListFragment fragment = new ErrorCodeListFragment();
            new FragmentDialog(fragment).show();
        }
    }

    private void expandAllGroups() {
        // The count is read once, before the loop. Expanding a group adds its child rows to
        // getCount, which would otherwise move the loop's end.
        int groupCount = listView.getCount();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }
}
