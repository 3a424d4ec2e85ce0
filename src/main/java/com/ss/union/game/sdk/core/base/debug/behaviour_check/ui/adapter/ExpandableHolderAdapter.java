package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * Base class for expandable lists that reuse row views through a holder kept in the view tag;
 * subclasses give layout names and bind data.
 */
public abstract class ExpandableHolderAdapter<G, C> extends BaseExpandableListAdapter {
    protected abstract void bindChildView(C c2, View view, int i, int i2);

    protected abstract void bindGroupView(G g, View view, int i);

    protected abstract C createChildViewHolder(View view);

    protected abstract G createGroupViewHolder(View view);

    protected abstract String getChildLayoutId();

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int i, int i2) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return i2;
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int i) {
        return i;
    }

    protected abstract String getGroupLayoutId();

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return false;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int i, int i2) {
        // Returns positions instead of data objects; subclasses keep the data themselves.
        return Integer.valueOf(i2);
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int i) {
        return Integer.valueOf(i);
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        G g;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceHelper.getLayoutId(getGroupLayoutId()), viewGroup, false);
            g = createGroupViewHolder(view);
            view.setTag(g);
        } else {
            // Recycled views are assumed to carry a holder of the same type, set when they were
            // first inflated.
            g = (G) view.getTag();
        }
        bindGroupView(g, view, i);
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        C c2;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceHelper.getLayoutId(getChildLayoutId()), viewGroup, false);
            c2 = createChildViewHolder(view);
            view.setTag(c2);
        } else {
            c2 = (C) view.getTag();
        }
        bindChildView(c2, view, i, i2);
        return view;
    }

    protected <T extends View> T findViewById(View view, String str) {
        return view.findViewById(ResourceHelper.getId(str));
    }
}
