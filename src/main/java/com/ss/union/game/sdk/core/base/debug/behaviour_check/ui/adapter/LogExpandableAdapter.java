/*
 * Expandable list of behaviour log entries, copied from BehaviorLogReporter's reportable logs at
 * construction into the package-visible entries list that LogItemClickListener also reads. Each
 * entry becomes a group row with module name, formatted time and a scene icon. An entry gets one
 * child only when it carries an error; that child shows the call path, a warning or error label, a
 * retry count for warnings and the reason. The create and bind overrides forward to protected
 * hooks, so a subclass can change holders or binding by overriding those.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogEntry;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import support.common.lib.core.base.shared.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LogExpandableAdapter extends ExpandableHolderAdapter<LogExpandableAdapter.LogGroupViewHolder, LogExpandableAdapter.LogChildViewHolder> {
    /**
     * Package-visible so click listeners can look up an entry by its position.
     */
    List<BehaviorLogEntry> entries = new ArrayList();

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected String getChildLayoutId() {
        return "lg_bc_log_list_sub_item";
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected String getGroupLayoutId() {
        return "lg_bc_log_list_item";
    }

    public LogExpandableAdapter() {
        this.entries.addAll(BehaviorLogReporter.getInstance().getReportableLogs());
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return this.entries.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        // Entries without an error get no child, which is why bindChildHolder can use error
        // without a null check.
        return this.entries.get(groupPosition).error != null ? 1 : 0;
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected LogGroupViewHolder createGroupViewHolder(View view) {
        return newGroupHolder(view);
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected LogChildViewHolder createChildViewHolder(View view) {
        return newChildHolder(view);
    }

    public void addEntry(BehaviorLogEntry behaviorLogEntry) {
        this.entries.add(behaviorLogEntry);
        notifyDataSetChanged();
    }

    public void removeEntry(int index) {
        // An out-of-range index throws from List.remove; later positions shift down by one, and
        // notifying rebinds rows with the new positions.
        this.entries.remove(index);
        notifyDataSetChanged();
    }

    public void clearEntries() {
        this.entries.clear();
        notifyDataSetChanged();
    }

    protected LogGroupViewHolder newGroupHolder(View view) {
        return new LogGroupViewHolder(view);
    }

    protected LogChildViewHolder newChildHolder(View view) {
        return new LogChildViewHolder(view);
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected void bindGroupView(LogGroupViewHolder logGroupViewHolder, View view, int groupPosition) {
        bindGroupHolder(logGroupViewHolder, view, groupPosition);
    }

    protected void bindGroupHolder(LogGroupViewHolder logGroupViewHolder, View view, int groupPosition) {
        BehaviorLogEntry behaviorLogEntry = this.entries.get(groupPosition);
        // The label reads "business module:" followed by the scene's display name.
        logGroupViewHolder.moduleView.setText("业务模块：" + behaviorLogEntry.source.getDisplayName());
        logGroupViewHolder.timeView.setText(TimeUtils.formatTime(behaviorLogEntry.timestamp));
        BehaviourScene behaviourScene = behaviorLogEntry.source;
        // Account and pay have their own icons, the four ad scenes share one, and any other scene
        // gets the init icon.
        if (behaviourScene == BehaviourScene.ACCOUNT) {
            logGroupViewHolder.iconView.setImageResource(ResourceHelper.getDrawableId("lg_bc_account"));
        } else if (behaviourScene == BehaviourScene.PAY) {
            logGroupViewHolder.iconView.setImageResource(ResourceHelper.getDrawableId("lg_bc_pay"));
        } else if (behaviourScene == BehaviourScene.FULL_SCREEN_AD || behaviourScene == BehaviourScene.REWARD_VIDEO_AD || behaviourScene == BehaviourScene.SPLASH_AD || behaviourScene == BehaviourScene.BANNER_AD) {
            logGroupViewHolder.iconView.setImageResource(ResourceHelper.getDrawableId("lg_bc_ad"));
        } else {
            logGroupViewHolder.iconView.setImageResource(ResourceHelper.getDrawableId("lg_bc_init"));
        }
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected void bindChildView(LogChildViewHolder logChildViewHolder, View view, int groupPosition, int childPosition) {
        bindChildHolder(logChildViewHolder, view, groupPosition, childPosition);
    }

    protected void bindChildHolder(LogChildViewHolder logChildViewHolder, View view, int groupPosition, int childPosition) {
        BehaviorLogEntry behaviorLogEntry = this.entries.get(groupPosition);
        // The listener keeps the group position, which is used later to find the entry for the
        // detail screen.
        view.setOnClickListener(new LogItemClickListener(this, groupPosition));
        // error is non-null here because getChildrenCount gives no child otherwise; a null call
        // path hides the trace row.
        SpannableStringBuilder buildCallPath = behaviorLogEntry.error.buildCallPath();
        if (buildCallPath == null) {
            logChildViewHolder.traceView.setVisibility(View.GONE);
        } else {
            logChildViewHolder.traceView.setVisibility(View.VISIBLE);
            logChildViewHolder.traceView.setText(buildCallPath);
        }
        // Warnings get a yellow icon and label plus a "(retryCount - priority)/retryCount" count,
        // e.g. 3 and 1 give "2/3". Any other level is shown as a red error with its code and no
        // count.
        if (behaviorLogEntry.level == BehaviorLogEntry.LogLevel.WARNING) {
            logChildViewHolder.iconView.setImageResource(ResourceHelper.getDrawableId("lg_automatic_detection_warning"));
            logChildViewHolder.iconView.setColorFilter(Color.YELLOW);
            logChildViewHolder.labelView.setText("警告：" + behaviorLogEntry.error.getTypeName());
            logChildViewHolder.labelView.setTextColor(Color.YELLOW);
            logChildViewHolder.countView.setText((behaviorLogEntry.retryCount - behaviorLogEntry.priority) + "/" + behaviorLogEntry.retryCount);
            logChildViewHolder.countView.setVisibility(View.VISIBLE);
        } else {
            logChildViewHolder.iconView.setImageResource(ResourceHelper.getDrawableId("lg_automatic_detection_fail"));
            logChildViewHolder.iconView.setColorFilter(Color.RED);
            logChildViewHolder.labelView.setText("报错：" + behaviorLogEntry.error.getTypeName() + " - 错误" + behaviorLogEntry.error.code);
            logChildViewHolder.labelView.setTextColor(Color.RED);
            logChildViewHolder.countView.setVisibility(View.GONE);
        }
        // The reason line is set for both warnings and errors.
        logChildViewHolder.detailView.setText("原因：" + behaviorLogEntry.error.detail);
    }

    /**
     * Icon, module and time views of a group row.
     */
    class LogGroupViewHolder {
        ImageView iconView;
        TextView moduleView;
        TextView timeView;

        public LogGroupViewHolder(View view) {
            this.iconView = (ImageView) LogExpandableAdapter.this.findViewById(view, "lg_bc_module_type_iv");
            this.moduleView = (TextView) LogExpandableAdapter.this.findViewById(view, "lg_bg_log_item_module");
            this.timeView = (TextView) LogExpandableAdapter.this.findViewById(view, "lg_bc_error_time");
        }
    }

    /**
     * Views of a child row; countView is visible only for warnings.
     */
    class LogChildViewHolder {
        TextView countView;
        TextView detailView;
        ImageView iconView;
        TextView labelView;
        TextView traceView;

        public LogChildViewHolder(View view) {
            this.traceView = (TextView) LogExpandableAdapter.this.findViewById(view, "lg_bg_log_item_trace");
            this.detailView = (TextView) LogExpandableAdapter.this.findViewById(view, "lg_bg_log_item_error_detail");
            this.labelView = (TextView) LogExpandableAdapter.this.findViewById(view, "lg_bc_error_label");
            this.iconView = (ImageView) LogExpandableAdapter.this.findViewById(view, "lg_bc_error_iv");
            this.countView = (TextView) LogExpandableAdapter.this.findViewById(view, "lg_bc_warning_number");
        }
    }
}
