/*
 * Floating debug panel that lists behaviour-check log entries from BehaviorLogReporter and sits
 * against the left or right screen edge. In normal mode it is collapsed; in expanded mode its list
 * group is visible. Both onShown and onConfigurationChanged call resetPosition, which computes a
 * default spot, overlays the static sPosition state and re-runs the matching dock method. Every
 * dock method and every drag step in onMove writes back into sPosition, so the last place and mode
 * carry over to a later panel. Drags clamp y to the current orientation's Bounds, and onSnapToEdge
 * picks a side by comparing x with half the screen width.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.union.game.sdk.common.ui.floatview.BaseFloatView;
import com.ss.union.game.sdk.common.ui.floatview.PositionHolder;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.ui.LGScreenOrientationFrameLayout;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogEntry;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.error_convert.ui.ErrorCodeListFragment;

import framework.engine.android.app.base.common.util.AntiShakeListener;
import foundation.extension.app.api.assist.common.utils.DeviceHelper;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import framework.engine.android.app.base.common.util.ScreenUtils;
import framework.engine.android.app.base.common.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BCFloatView extends BaseFloatView implements LGScreenOrientationFrameLayout.ScreenOrientationListener {
    /**
     * Message code that requestRefresh sends to the main-looper handler and that hideExpandGroup
     * purges during drags.
     */
    private static final int MSG_REFRESH = 99;
    /**
     * Starts expanded on the right; resetPosition replaces it with the stored mode when a position
     * was saved.
     */
    DockMode dockMode = DockMode.RIGHT_EXPEND;
    TextView errorCountView;
    /**
     * Set only in onConfigurationChanged, so the portrait bounds apply until the first orientation
     * callback.
     */
    private boolean landscape;
    private View errorLayout;
    private LGScreenOrientationFrameLayout rootLayout;
    /**
     * Screen sides captured once in initContentView, so an orientation change only swaps which
     * side is the width and which is the height.
     */
    int shortSide;
    int longSide;
    private TextView collapseView;
    private View expandGroup;
    FloatLogAdapter logAdapter;
    ListView listView;
    private Bounds landscapeBounds = new Bounds();
    private Bounds portraitBounds = new Bounds();
    /**
     * Static, so position and dock mode outlive this panel instance and are seen by any later one
     * in the same process.
     */
    private static FloatState sPosition = new FloatState();
    boolean attached = true;
    int pendingOffset = 0;
    /**
     * Bound to the main looper, so refresh messages run on the UI thread whichever thread calls
     * requestRefresh.
     */
    private Handler handler = new RefreshHandler(this, Looper.getMainLooper());

    @Override // com.ss.union.game.sdk.common.ui.floatview.BaseFloatView
    @Nullable
    protected PositionHolder createPositionHolder() {
        // No holder goes to the base class; placement is kept in sPosition through savePosition
        // and restorePosition instead.
        return null;
    }

    final void requestRefresh() {
        this.handler.sendEmptyMessage(MSG_REFRESH);
    }

    private int getDockMinX() {
        // Left-edge x for the current orientation: in landscape it is 44dp on devices with a
        // notch, otherwise 0, and in portrait it is 0.
        return this.landscape ? this.landscapeBounds.minX : this.portraitBounds.minX;
    }

    final void dockLeftNormal() {
        this.dockMode = DockMode.LEFT_NORMAL;
        this.rootLayout.setBackgroundResource(ResourceHelper.getDrawableId("lg_detection_left_normal_bg"));
        this.expandGroup.setVisibility(View.GONE);
        // Measuring with unspecified specs right after changing the group's visibility refreshes
        // the measured size for the new mode before the panel moves.
        this.contentLayout.measure(0, 0);
        // Normal modes allow sliding and expanded modes turn it off.
        this.contentLayout.setSlideEnabled(true);
        moveToX(getDockMinX());
        hookNormalMode();
        savePosition();
    }

    final void dockLeftExpand() {
        this.dockMode = DockMode.LEFT_EXPEND;
        this.rootLayout.setBackgroundResource(ResourceHelper.getDrawableId("lg_behaviour_check_float_bg"));
        this.expandGroup.setVisibility(View.VISIBLE);
        this.contentLayout.measure(0, 0);
        this.contentLayout.setSlideEnabled(false);
        moveToX(getDockMinX());
        hookExpandedMode();
        savePosition();
    }

    final void dockRightNormal() {
        this.dockMode = DockMode.RIGHT_NORMAL;
        this.rootLayout.setBackgroundResource(ResourceHelper.getDrawableId("lg_detection_right_normal_bg"));
        this.expandGroup.setVisibility(View.GONE);
        this.contentLayout.measure(0, 0);
        this.contentLayout.setSlideEnabled(true);
        // Right-aligned x uses the fresh measurement, e.g. width 1080 and a 120px collapsed panel
        // give x = 960; without the measure above, the width from the previous mode would be used.
        moveToX(this.screenWidth - this.contentLayout.getMeasuredWidth());
        hookNormalMode();
        savePosition();
    }

    final void dockRightExpand() {
        this.dockMode = DockMode.RIGHT_EXPEND;
        this.rootLayout.setBackgroundResource(ResourceHelper.getDrawableId("lg_behaviour_check_float_bg"));
        this.expandGroup.setVisibility(View.VISIBLE);
        this.contentLayout.measure(0, 0);
        this.contentLayout.setSlideEnabled(false);
        // Same right alignment with the expanded width, e.g. 1080 - 400 gives x = 680.
        moveToX(this.screenWidth - this.contentLayout.getMeasuredWidth());
        hookExpandedMode();
        savePosition();
    }

    private void hookExpandedMode() {
    }

    private void hookNormalMode() {
    }

    private void hideExpandGroup() {
        // In expanded modes the group stays visible while dragging; pending refresh messages are
        // dropped either way.
        if (!isExpanded()) {
            this.expandGroup.setVisibility(View.GONE);
        }
        this.handler.removeMessages(MSG_REFRESH);
    }

    private boolean isExpanded() {
        DockMode dockMode = this.dockMode;
        return dockMode == DockMode.LEFT_EXPEND || dockMode == DockMode.RIGHT_EXPEND;
    }

    final void openBehaviourList() {
        BCListFragment.show();
    }

    final void openErrorCodeList() {
        ErrorCodeListFragment.show();
        ToastHelper.getInstance().show("请过滤关键字OhayooSDK，查看当前生命周期所有错误码及错误原因日志");
    }

    private void savePosition() {
        // Records the window's current x, y and mode so restorePosition can bring them back.
        if (sPosition != null) {
            sPosition.setX(this.layoutParams.x);
            sPosition.setY(this.layoutParams.y);
            sPosition.setDockMode(this.dockMode);
        }
    }

    private void restorePosition() {
        // A stored x or y below 0 counts as "nothing saved", so the -1 defaults keep the defaults.
        if (sPosition != null && sPosition.getX() >= 0 && sPosition.getY() >= 0) {
            this.layoutParams.x = sPosition.getX();
            this.layoutParams.y = sPosition.getY();
            this.dockMode = sPosition.getDockMode();
        }
    }

    final void resetPosition() {
        // Defaults to the right edge at a quarter of the height, e.g. height 2400 gives y = 600;
        // restorePosition then overrides x, y and mode if something was saved.
        this.contentLayout.measure(0, 0);
        this.layoutParams.x = this.screenWidth - this.contentLayout.getMeasuredWidth();
        this.layoutParams.y = this.screenHeight / 4;
        restorePosition();
        // Only one branch runs, because each dock method sets dockMode to the value that was
        // tested. The dock methods recompute x from the edge, so only y and the mode carry over
        // from the stored state.
        if (this.dockMode == DockMode.RIGHT_EXPEND) {
            dockRightExpand();
        }
        if (this.dockMode == DockMode.RIGHT_NORMAL) {
            dockRightNormal();
        }
        if (this.dockMode == DockMode.LEFT_EXPEND) {
            dockLeftExpand();
        }
        if (this.dockMode == DockMode.LEFT_NORMAL) {
            dockLeftNormal();
        }
    }

    @Override // com.ss.union.game.sdk.common.ui.floatview.BaseFloatView
    protected void initContentView() {
        int width = BaseFloatView.getScreenWidth(this.context);
        int height = BaseFloatView.getScreenHeight(this.context);
        // Min and max make the stored sides independent of the orientation at start-up.
        this.shortSide = Math.min(width, height);
        this.longSide = Math.max(width, height);
        this.contentLayout.addView(LayoutInflater.from(this.context).inflate(ResourceHelper.getLayoutId("lg_bc_float_view"), this.contentLayout, false));
        initViews();
    }

    private void initViews() {
        this.rootLayout = (LGScreenOrientationFrameLayout) findViewByName("lg_bc_float_layout_root");
        this.collapseView = (TextView) findViewByName("lg_behaviour_check_view_collapse");
        this.collapseView.setOnClickListener(new CollapseClickListener(this));
        this.expandGroup = findViewByName("lg_detection_float_view_group");
        this.errorCountView = (TextView) findViewByName("lg_bc_error_count");
        this.errorLayout = findViewByName("lg_bc_error_layout");
        this.errorLayout.setOnClickListener(new ErrorLayoutClickListener(this));
        findViewByName("lg_behaviour_check_view_show_detail").setOnClickListener(new ShowDetailClickListener(this));
        findViewByName("lg_float_view_error_code").setOnClickListener(new ErrorCodeClickListener(this));
        // The test-tools entry and its divider start hidden, although a click listener is still
        // attached below.
        View testToolsEntry = findViewByName("lg_float_view_test_tools");
        View testToolsDivider = findViewByName("lg_float_view_test_tools_bottom_line");
        testToolsEntry.setVisibility(View.GONE);
        testToolsDivider.setVisibility(View.GONE);
        testToolsEntry.setOnClickListener(new TestToolsClickListener(this));
        this.rootLayout.setScreenOrientationListener(this);
        this.rootLayout.setOnClickListener(new AntiShakeListener(new RootClickListener(this)));
        this.listView = (ListView) findViewByName("lg_behaviour_check_float_list_view");
        // The adapter copies the reporter's logs as they are now, so later entries appear only if
        // they are added to it.
        this.logAdapter = new FloatLogAdapter(BehaviorLogReporter.getInstance().getLogs());
        this.listView.setAdapter(this.logAdapter);
        // Scrolls to the newest entry, which is the last in the list.
        this.listView.smoothScrollToPosition(this.logAdapter.getCount() - 1);
        // The same listener object is registered with the reporter and for attach-state callbacks.
        LogAddedListener logListener = new LogAddedListener(this);
        BehaviorLogReporter.getInstance().addListener(logListener);
        // The listener leaves the reporter when the panel's window goes with its activity.
        this.contentLayout.addOnAttachStateChangeListener(logListener);
        this.listView.setOnScrollListener(new ListScrollListener(this));
    }

    private <T extends View> T findViewByName(String name) {
        // Resolves the id from its resource name; the result is cast to the type the caller
        // assigns it to, so a wrong name or type fails at the call site.
        return this.contentLayout.findViewById(ResourceHelper.getId(name));
    }

    @Override // com.ss.union.game.sdk.common.ui.floatview.BaseFloatView
    public void onShown() {
        super.onShown();
        // Placement and dock appearance are applied once the base class has shown the panel.
        resetPosition();
    }

    @Override // com.ss.union.game.sdk.common.ui.floatview.BaseFloatView
    protected void initWindowParams() {
        super.initWindowParams();
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        // clear FLAG_FULLSCREEN, set FLAG_LAYOUT_IN_SCREEN
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Edge limits in pixels per orientation: minX limits a landscape drag on the left, minY is
        // the top limit, and bottomInset is the space kept free above the bottom edge when onMove
        // clamps y.
        this.landscapeBounds.minX = DeviceHelper.hasNotch(this.context) ? ScreenUtils.dp2px(44.0f) : 0;
        this.landscapeBounds.minY = ScreenUtils.dp2px(31.0f);
        this.landscapeBounds.maxX = 0;
        this.landscapeBounds.bottomInset = ScreenUtils.dp2px(32.0f);
        this.portraitBounds.minX = 0;
        this.portraitBounds.minY = ScreenUtils.dp2px(44.0f);
        this.portraitBounds.maxX = 0;
        this.portraitBounds.bottomInset = ScreenUtils.dp2px(34.0f);
        // Queued on the content layout, so PostLayoutRunnable runs later on the UI thread, after
        // these params are set.
        this.contentLayout.post(new PostLayoutRunnable(this));
    }

    @Override // com.ss.union.game.sdk.common.ui.floatview.BaseFloatView
    public void onMove(int x, int y, int dx, int dy) {
        // Expanded panels move only vertically, so their x stays at the docked edge.
        if (!isExpanded()) {
            this.layoutParams.x += dx;
        }
        this.layoutParams.y += dy;
        if (this.landscape) {
            if (!isExpanded()) {
                // The horizontal clamp applies only in landscape and keeps a normal panel right of
                // the left inset.
                this.layoutParams.x = Math.max(this.landscapeBounds.minX, this.layoutParams.x);
            }
            this.layoutParams.y = Math.max(this.landscapeBounds.minY, this.layoutParams.y);
            // y stays between the top limit and screen height minus bottom inset minus panel
            // height, e.g. 1080 - 96 - 600 gives 384. The min is applied last, so the lower edge
            // wins when the panel does not fit.
            this.layoutParams.y = Math.min(BaseFloatView.getScreenHeight(this.context) - this.landscapeBounds.bottomInset - this.rootLayout.getMeasuredHeight(), this.layoutParams.y);
        } else {
            this.layoutParams.y = Math.max(this.portraitBounds.minY, this.layoutParams.y);
            // Portrait example: height 2400, inset 102 and a 500px panel cap y at 1798; the height
            // is read fresh, not taken from screenHeight.
            this.layoutParams.y = Math.min(BaseFloatView.getScreenHeight(this.context) - this.portraitBounds.bottomInset - this.rootLayout.getMeasuredHeight(), this.layoutParams.y);
        }
        // The window is then updated and the new spot saved, so a drag that ends without a snap
        // still keeps its place.
        hideExpandGroup();
        updateLayout();
        savePosition();
    }

    @Override // com.ss.union.game.sdk.common.ui.floatview.BaseFloatView
    public void onSnapToEdge(int x, int y) {
        super.onSnapToEdge(x, y);
        // Only a position strictly past the middle docks right, so x exactly at half the width
        // docks left; the current normal or expanded mode is kept.
        if (this.layoutParams.x > this.screenWidth / 2) {
            if (isExpanded()) {
                dockRightExpand();
                return;
            } else {
                dockRightNormal();
                return;
            }
        }
        if (isExpanded()) {
            dockLeftExpand();
        } else {
            dockLeftNormal();
        }
    }

    @Override // com.ss.union.game.sdk.core.base.debug.automatic_detection.ui.LGScreenOrientationFrameLayout.ScreenOrientationListener
    public void onConfigurationChanged(Configuration configuration) {
        // Width and height are rebuilt from the captured sides, then resetPosition re-docks using
        // the stored y and mode.
        this.landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (this.landscape) {
            this.screenWidth = this.longSide;
            this.screenHeight = this.shortSide;
        } else {
            this.screenWidth = this.shortSide;
            this.screenHeight = this.longSide;
        }
        resetPosition();
    }

    /**
     * Stored placement: -1 coordinates mean nothing has been saved yet, and the default mode
     * matches the panel's initial RIGHT_EXPEND.
     */
    private static class FloatState implements PositionHolder {
        DockMode dockMode;
        int x;
        int y;

        private FloatState() {
            this.x = -1;
            this.y = -1;
            this.dockMode = DockMode.RIGHT_EXPEND;
        }

        @Override // com.ss.union.game.sdk.common.ui.floatview.PositionHolder
        public void setY(int y) {
            this.y = y;
        }

        @Override // com.ss.union.game.sdk.common.ui.floatview.PositionHolder
        public void setX(int x) {
            this.x = x;
        }

        @Override // com.ss.union.game.sdk.common.ui.floatview.PositionHolder
        public int getX() {
            return this.x;
        }

        @Override // com.ss.union.game.sdk.common.ui.floatview.PositionHolder
        public int getY() {
            return this.y;
        }

        public void setDockMode(DockMode dockMode) {
            this.dockMode = dockMode;
        }

        public DockMode getDockMode() {
            return this.dockMode;
        }
    }

    /**
     * Per-orientation pixel limits, filled in by initWindowParams.
     */
    static class Bounds {
        int bottomInset;
        int maxX;
        int minX;
        int minY;

        Bounds() {
        }
    }

    class FloatLogAdapter extends BaseAdapter {
        /**
         * The adapter's own list, so the reporter's list is not shared with the ListView.
         */
        private List<BehaviorLogEntry> items = new ArrayList();

        public void removeItem(int position) {
        }

        /**
         * A null list leaves the adapter empty.
         */
        public FloatLogAdapter(List<BehaviorLogEntry> list) {
            if (list != null) {
                this.items.addAll(list);
            }
        }

        /**
         * Notifying makes the ListView re-query the count and rebind its rows.
         */
        public void addItem(BehaviorLogEntry behaviorLogEntry) {
            this.items.add(behaviorLogEntry);
            notifyDataSetChanged();
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return this.items.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            ContentViewHolder contentViewHolder;
            // Rows are recycled through the holder kept in the view tag. ERROR rows show the error
            // detail in red, WARNING rows in yellow, GUIDE rows show the tag in green and any
            // other level shows the tag in white; a missing error leaves only the prefix.
            BehaviorLogEntry behaviorLogEntry = this.items.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(ResourceHelper.getLayoutId("lg_bc_float_view_item"), parent, false);
                contentViewHolder = new ContentViewHolder(convertView);
                convertView.setTag(contentViewHolder);
            } else {
                contentViewHolder = (ContentViewHolder) convertView.getTag();
            }
            if (behaviorLogEntry.level == BehaviorLogEntry.LogLevel.ERROR) {
                BehaviourCheckError error = behaviorLogEntry.error;
                contentViewHolder.contentView.setText("<!>" + (error != null ? error.detail : ""));
                contentViewHolder.contentView.setTextColor(Color.RED);
            } else if (behaviorLogEntry.level == BehaviorLogEntry.LogLevel.GUIDE) {
                contentViewHolder.contentView.setText("<!>" + behaviorLogEntry.tag);
                contentViewHolder.contentView.setTextColor(Color.GREEN);
            } else if (behaviorLogEntry.level == BehaviorLogEntry.LogLevel.WARNING) {
                BehaviourCheckError error = behaviorLogEntry.error;
                contentViewHolder.contentView.setText("<!>" + (error != null ? error.detail : ""));
                contentViewHolder.contentView.setTextColor(Color.YELLOW);
            } else {
                contentViewHolder.contentView.setText("<!>" + behaviorLogEntry.tag);
                contentViewHolder.contentView.setTextColor(Color.WHITE);
            }
            return convertView;
        }

        public void clearItems() {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The four dock states; each has its own dock method, which sets it.
     */
    enum DockMode {
        LEFT_NORMAL,
        LEFT_EXPEND,
        RIGHT_NORMAL,
        RIGHT_EXPEND
    }

    /**
     * Caches the row's text view so recycled rows skip the lookup.
     */
    class ContentViewHolder {
        TextView contentView;

        public ContentViewHolder(View view) {
            this.contentView = (TextView) view.findViewById(ResourceHelper.getId("lg_bc_float_item_content"));
        }
    }
}
