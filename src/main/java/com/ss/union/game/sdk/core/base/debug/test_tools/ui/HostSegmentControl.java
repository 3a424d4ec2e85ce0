/*
 * A three-button segmented control for picking a host environment, indexed 0 for product, 1 for
 * sandbox and 2 for BOE. It inflates lg_segment_layout, and onFinishInflate finds the three
 * buttons and makes this view their click handler. A click maps the button to its index, marks
 * only that button selected through select, and then reports the index to the optional
 * SegmentSelectListener. Calling select directly changes the highlight without notifying the
 * listener, so the owner can display a stored setting without it being reported as a click.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

public class HostSegmentControl extends FrameLayout implements View.OnClickListener {
    private Button productButton;
    private Button sandboxButton;
    private Button boeButton;
    /**
     * -1 means nothing is selected; it stays -1 until a click or a select call.
     */
    private int selectedIndex = -1;

    public HostSegmentControl(@NonNull Context context) {
        this(context, null);
    }

    public HostSegmentControl(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HostSegmentControl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int id = ResourceHelper.getLayout(getLayoutName());
        // The buttons are not looked up here. initButtons runs only from onFinishInflate, so the
        // control must come from XML inflation before select is called or clicks arrive.
        LayoutInflater.from(context).inflate(id, this, true);
    }

    private String getLayoutName() {
        return "lg_segment_layout";
    }

    private void selectProduct() {
        // Each of these three helpers leaves exactly one button in the selected state.
        productButton.setSelected(true);
        sandboxButton.setSelected(false);
        boeButton.setSelected(false);
    }

    private void selectSandbox() {
        productButton.setSelected(false);
        sandboxButton.setSelected(true);
        boeButton.setSelected(false);
    }

    private void selectBoe() {
        productButton.setSelected(false);
        sandboxButton.setSelected(false);
        boeButton.setSelected(true);
    }

    private void initButtons() {
        productButton = (Button) findButton("product_host");
        sandboxButton = (Button) findButton("sandbox_host");
        boeButton = (Button) findButton("boe_host");
        productButton.setOnClickListener(this);
        sandboxButton.setOnClickListener(this);
        boeButton.setOnClickListener(this);
    }

    public SegmentSelectListener listener;

    public void setListener(SegmentSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A view other than the three leaves selectedIndex at its previous value, which is then
        // selected again and reported again.
        if (v == productButton) {
            selectedIndex = 0;
        } else if (v == sandboxButton) {
            selectedIndex = 1;
        } else if (v == boeButton) {
            selectedIndex = 2;
        }
        select(selectedIndex);
        // The listener is optional; with none set, a click only changes the highlight.
        if (listener != null) {
            listener.onSegmentSelected(selectedIndex);
        }
    }

    // 0: product, 1: sandbox, 2: boe; any other value leaves the buttons unchanged
    public void select(int index) {
        // The index is stored even when it is out of range, so select(-1) records no selection
        // while the old highlight stays.
        selectedIndex = index;
        switch (index) {
            case 0:
                selectProduct();
                break;
            case 1:
                selectSandbox();
                break;
            case 2:
                selectBoe();
                break;
        }
    }

    /**
     * Resolves the id by name at run time; findViewById returns null when no view with that id is
     * in this layout.
     */
    protected <T extends View> T findButton(String name) {
        int id = ResourceHelper.getId(name);
        return findViewById(id);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initButtons();
    }
}
