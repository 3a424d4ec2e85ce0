/*
 * Drives the behaviour-check list dialog through BaseFragment's hooks. initView finds the views by
 * resource name, and initListener relies on those views to wire the close button and both tabs.
 * loadData opens on the log tab, and each later tab tap goes through BCListTabClickListener to
 * showList, which sets a new adapter on the same list view.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.base.c.a.detection.DetectionToolReporter;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.BCSdkParamsAdapter;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.LogExpandableAdapter;

/**
 * Dialog with two tabs: the reportable behaviour logs and the SDK parameters.
 */
public class BCListFragment extends BaseFragment {
    View logTab;
    View paramsTab;
    private View closeButton;
    private ExpandableListView listView;

    @Override
    protected String getLayoutId() {
        return "lg_bc_list_fragment";
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        return true;
    }

    @Override
    protected void initView() {
        logTab = findViewById("lg_bc_list_tab_log");
        paramsTab = findViewById("lg_bc_list_tab_params");
        closeButton = findViewById("lg_bc_list_close");
        listView = (ExpandableListView) findViewById("lg_bc_list_view");
        // Groups show no expand arrow and rows no selection highlight; showList expands every
        // group anyway.
        listView.setGroupIndicator(null);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Each tab gets its own listener: false shows the logs, true the parameters.
        closeButton.setOnClickListener(new BCListCloseListener(this));
        logTab.setOnClickListener(new BCListTabClickListener(this, false));
        paramsTab.setOnClickListener(new BCListTabClickListener(this, true));
    }

    @Override
    protected void loadData() {
        // The dialog first shows the log tab.
        showList(false);
    }

    /**
     * Lists the logs or the parameters, every group expanded so its row can be tapped.
     */
    void showList(boolean params) {
        // Exactly one tab is marked selected, matching the list shown below it.
        logTab.setSelected(!params);
        paramsTab.setSelected(params);
        // A new adapter is built on every tab switch: true picks BCSdkParamsAdapter, false
        // LogExpandableAdapter.
        ExpandableListAdapter adapter = params ? new BCSdkParamsAdapter() : new LogExpandableAdapter();
        listView.setAdapter(adapter);
        // Expanding must come after setAdapter, since the group count comes from the new adapter.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Shows the dialog first, then reports that the error list was shown.
     */
    public static void show() {
        new FragmentDialog(new BCListFragment()).show();
        DetectionToolReporter.reportErrorListShown();
    }
}
