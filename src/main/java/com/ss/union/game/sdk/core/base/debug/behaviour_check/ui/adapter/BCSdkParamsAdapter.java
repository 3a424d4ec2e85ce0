/*
 * Expandable list of detection parameters, read once from LGDetectionManager when the adapter is
 * built, so later parameter changes do not show up. Each group row shows a parameter key with its
 * trimmed value. Each group has exactly one child row that repeats the value, and tapping that
 * child copies the value through ParamCopyListener. ExpandableHolderAdapter handles inflation and
 * recycling and calls the create and bind methods here.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.params.DetectionParam;

import java.util.ArrayList;
import java.util.List;

public class BCSdkParamsAdapter extends ExpandableHolderAdapter<BCSdkParamsAdapter.ParamGroupViewHolder, BCSdkParamsAdapter.ParamChildViewHolder> {
    private List<DetectionParam> entityList = new ArrayList();

    public BCSdkParamsAdapter() {
        this.entityList.addAll(LGDetectionManager.getDetectionParamsApi().getAllParams());
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        // Every parameter has exactly one child, the copyable value row.
        return 1;
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return this.entityList.size();
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected String getGroupLayoutId() {
        return "lg_bc_sdk_params_list_item";
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected String getChildLayoutId() {
        return "lg_bc_sdk_params_sub_item";
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected ParamChildViewHolder createChildViewHolder(View view) {
        return new ParamChildViewHolder(view);
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected ParamGroupViewHolder createGroupViewHolder(View view) {
        return new ParamGroupViewHolder(view);
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected void bindChildView(ParamChildViewHolder paramChildViewHolder, View view, int groupPosition, int childPosition) {
        DetectionParam param = this.entityList.get(groupPosition);
        // The value is trimmed here and again when copied, so the shown text matches the clipboard
        // text.
        paramChildViewHolder.valueView.setText(param.getValue().trim());
        // A new listener on each bind keeps a recycled row tied to the parameter it now shows.
        view.setOnClickListener(new ParamCopyListener(this, param));
    }

    @Override // com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter
    protected void bindGroupView(ParamGroupViewHolder paramGroupViewHolder, View view, int groupPosition) {
        DetectionParam param = this.entityList.get(groupPosition);
        paramGroupViewHolder.keyView.setText(param.key);
        paramGroupViewHolder.valueView.setText(param.getValue().trim());
    }

    /**
     * Key and value views of a group row; the value view's id is shared with the child layout.
     */
    class ParamGroupViewHolder {
        TextView keyView;
        TextView valueView;

        ParamGroupViewHolder(View view) {
            this.keyView = (TextView) BCSdkParamsAdapter.this.findViewById(view, "lg_bg_sdk_param_key");
            this.valueView = (TextView) BCSdkParamsAdapter.this.findViewById(view, "lg_bg_sdk_param_value");
        }
    }

    class ParamChildViewHolder {
        TextView valueView;

        ParamChildViewHolder(View view) {
            this.valueView = (TextView) BCSdkParamsAdapter.this.findViewById(view, "lg_bg_sdk_param_value");
        }
    }
}
