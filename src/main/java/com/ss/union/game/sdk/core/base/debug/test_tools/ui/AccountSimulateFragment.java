/*
 * Lets the user choose which simulated result the login, bind and switch-account flows return.
 * initView looks up a back button, three tappable rows and three result labels. initListener then
 * fills each label from the name stored in TestToolsSp, if there is one, and gives each row its
 * click listener. The labels are package-visible so that a select listener such as
 * LoginItemSelectListener can write a newly picked name back after a choice.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

public class AccountSimulateFragment extends BaseFragment {
    private static final String TAG = "AccountSimulateFragment";

    @Override
    protected String getLayoutId() {
        return "lg_fragment_account_simulate";
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        return true;
    }

    @Override
    protected void initListener() {
        // Relies on initView having already assigned the view fields used here.
        backButton.setOnClickListener(new BackClickListener(this));
        // A null or empty stored name leaves the layout's own text in place, so a label changes
        // only after a choice has been saved.
        if (!TextUtils.isEmpty(TestToolsSp.getLoginItemName())) {
            loginResultText.setText(TestToolsSp.getLoginItemName());
        }
        loginItemLayout.setOnClickListener(new LoginItemClickListener(this));

        if (!TextUtils.isEmpty(TestToolsSp.getBindItemName())) {
            bindResultText.setText(TestToolsSp.getBindItemName());
        }
        bindItemLayout.setOnClickListener(new BindItemClickListener(this));

        if (!TextUtils.isEmpty(TestToolsSp.getSwitchItemName())) {
            changeResultText.setText(TestToolsSp.getSwitchItemName());
        }
        changeItemLayout.setOnClickListener(new SwitchItemClickListener(this));
    }

    private ImageView backButton;
    private RelativeLayout loginItemLayout;
    private RelativeLayout bindItemLayout;
    private RelativeLayout changeItemLayout;
    /**
     * Package-visible rather than private so the item select listeners can reach them through the
     * fragment and show the chosen name.
     */
    TextView loginResultText;
    TextView bindResultText;
    TextView changeResultText;

    @Override
    protected void initView() {
        backButton = (ImageView) findViewById("account_simulate_back");
        loginItemLayout = (RelativeLayout) findViewById("login_simulate_item");
        bindItemLayout = (RelativeLayout) findViewById("bind_simulate_item");
        changeItemLayout = (RelativeLayout) findViewById("change_simulate_item");
        loginResultText = (TextView) findViewById("login_simulate_result");
        bindResultText = (TextView) findViewById("bind_simulate_result");
        changeResultText = (TextView) findViewById("change_simulate_result");
    }

    /**
     * Passes an empty Bundle; initArgument reads nothing from it and returns true.
     */
    public static AccountSimulateFragment newInstance() {
        AccountSimulateFragment fragment = new AccountSimulateFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }
}
