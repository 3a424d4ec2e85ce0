/*
 * Base for expandable list adapters that use the view-holder pattern. getGroupView and
 * getChildView inflate the layout named by the subclass only when no recycled view is passed in,
 * and store the holder from the create method as the view's tag. Both then always call the bind
 * method, so subclasses supply only layout names, holder factories and binding. The ids and the
 * objects returned for groups or children are plain positions.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

public abstract class ExpandableHolderAdapter<G, C> extends BaseExpandableListAdapter {
    protected abstract void bindChildView(C holder, View view, int groupPosition, int childPosition);

    protected abstract void bindGroupView(G holder, View view, int groupPosition);

    protected abstract C createChildViewHolder(View view);

    protected abstract G createGroupViewHolder(View view);

    protected abstract String getChildLayoutId();

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    protected abstract String getGroupLayoutId();

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        // Ids are positions, which change when the data moves, so they are declared unstable.
        return false;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the boxed position, not data; subclasses read their own lists in bind.
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        G holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(ResourceHelper.getLayoutId(getGroupLayoutId()), parent, false);
            holder = createGroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast assumes a recycled view was inflated by this method, so its tag is a group
            // holder.
            holder = (G) convertView.getTag();
        }
        bindGroupView(holder, convertView, groupPosition);
        return convertView;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        C holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(ResourceHelper.getLayoutId(getChildLayoutId()), parent, false);
            holder = createChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (C) convertView.getTag();
        }
        bindChildView(holder, convertView, groupPosition, childPosition);
        return convertView;
    }

    /**
     * Resolves a view by resource name; subclass holders call it and cast to the view type they
     * need.
     */
    protected <T extends View> T findViewById(View view, String name) {
        return view.findViewById(ResourceHelper.getId(name));
    }
}
