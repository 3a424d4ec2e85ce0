/*
 * A FrameLayout that inflates lg_alert_items_layout and fills the LinearLayout inside it with one
 * clickable text row per string, each followed by a 1dp grey divider. Each row gets an
 * AlertItemClickListener that carries this layout and the row's index. The public listener field
 * is where the owning dialog puts its ItemSelectListener. The inner LinearLayout is looked up both
 * right after inflation in the constructor and again in onFinishInflate.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import framework.engine.android.app.base.common.util.ScreenUtils;

import java.util.List;

public class AlertItemsLayout extends FrameLayout {

    private Context context;

    public AlertItemsLayout(@NonNull Context context) {
        this(context, null);
    }

    public AlertItemsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertItemsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Layout and view ids are resolved by name at run time through ResourceHelper instead of
        // through generated constants.
        int id = ResourceHelper.getLayout(getLayoutName());
        LayoutInflater.from(context).inflate(id, this, true);
        // Looking it up here lets addItems work for a layout built in code, where the framework
        // does not call onFinishInflate.
        findLinearLayout();
    }

    private void initLayout() {

    }


    private String getLayoutName() {
        return "lg_alert_items_layout";
    }

    private LinearLayout linearLayout;
    /**
     * AlertDialog assigns this in initListener, separately from the addItems call it makes in
     * initView.
     */
    public ItemSelectListener listener;

    private void findLinearLayout() {
        linearLayout = (LinearLayout) findViewById(ResourceHelper.getId("alert_items_linear_layout"));
    }

    /**
     * Row index i matches the list position, so callers can map it back to the source list.
     */
    public void addItems(List<String> items) {
        // Example: items ["A","B"] yields row A, divider, row B, divider, which is four child
        // views, with A given index 0 and B index 1. Rows are appended, so a second call adds more
        // rows instead of replacing the first ones.
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            TextView textView = new TextView(context);
            textView.setTextSize(20);
            textView.setTextColor(Color.BLUE);
            textView.setText(item);
            // Each row fills the width and is 50dp tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            textView.setOnClickListener(new AlertItemClickListener(this,i));
            linearLayout.addView(textView);
            View divide = new View(context);
            divide.setBackgroundColor(Color.GRAY);
            // A divider follows every row, including the last one.
            divide.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1)));
            linearLayout.addView(divide);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initLayout();
        // Repeats the lookup done in the constructor.
        findLinearLayout();
    }
}
