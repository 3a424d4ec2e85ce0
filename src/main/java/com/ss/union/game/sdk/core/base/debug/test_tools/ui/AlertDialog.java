/*
 * Fragment-based pick-list dialog. show packs a title and a list of item names into the arguments,
 * attaches the caller's ItemSelectListener, and displays the fragment in a FragmentDialog.
 * initArgument reads the two values back, and initView hands the names to AlertItemsLayout, which
 * builds one row per name. initListener connects the cancel button and an
 * ItemSelectDialogListener, which the rows reach through itemsLayout.listener. The callback field
 * is package-visible so that listener can forward the chosen index.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

import java.util.ArrayList;
import java.util.List;

public class AlertDialog extends BaseFragment {

    private static final String KEY_ITEM_NAMES = "item_names";
    private static final String KEY_DIALOG_TITLE = "dialog_title";
    private List<String> itemNames;
    private String title;
    private AlertItemsLayout itemsLayout;
    private Button cancelButton;
    private TextView titleView;
    ItemSelectListener callback;

    @Override
    protected String getLayoutId() {
        return "lg_fragment_alert_dialog";
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        // Both values come from the bundle built by show; Bundle getters return null for a missing
        // key.
        title = arguments.getString(KEY_DIALOG_TITLE);
        itemNames = arguments.getStringArrayList(KEY_ITEM_NAMES);
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        titleView.setText(title);
    }

    @Override
    protected void initListener() {
        cancelButton.setOnClickListener(new DialogBackListener(this));
        ItemSelectDialogListener listener = new ItemSelectDialogListener(this);
        itemsLayout.listener = listener;
    }

    @Override
    protected void initView() {
        itemsLayout = (AlertItemsLayout) findViewById("alert_items_layout");
        // itemNames must be non-null here, because addItems iterates over it.
        itemsLayout.addItems(itemNames);
        titleView = (TextView) findViewById("alert_items_title");
        cancelButton = (Button) findViewById("alert_cancel");
    }


    /**
     * The index later handed to listener is the item's position in items, so callers map it back
     * through the same list they passed in.
     */
    public static void show(String title, ArrayList<String> items, ItemSelectListener listener) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_ITEM_NAMES, items);
        bundle.putString(KEY_DIALOG_TITLE, title);
        AlertDialog dialog = newInstance(bundle);
        // The listener is set on the instance rather than stored in the bundle.
        dialog.setItemSelectListener(listener);
        new FragmentDialog(dialog).show();
    }


    private static AlertDialog newInstance(Bundle bundle) {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setArguments(bundle);
        return alertDialog;
    }

    public void setItemSelectListener(ItemSelectListener callback) {
        this.callback = callback;
    }
}
