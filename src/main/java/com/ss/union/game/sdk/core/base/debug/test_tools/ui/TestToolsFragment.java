/*
 * The main test-tools screen, opened by show as a cancelable dialog with no animation. initView
 * looks up each row, switch and the host control, and also reports a show event. initListener
 * gives each control its own listener class; those classes receive this fragment and call back
 * into its package-visible methods. initData then copies the stored simulate and domain settings
 * from LGTestToolsManager.getDomainTools() into the UI. setSimulateVisible and refreshDomain keep
 * each switch and the section it controls in step, and showConfirmDialog offers a standard
 * OK/Cancel prompt.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.debug.test_tools.analytics.ToolsEventReporter;
import com.ss.union.game.sdk.core.base.dialog.fragment.StandardFragmentDialog;
import com.ss.union.game.sdk.core.base.template.callback.StandardDialogCallback;
import com.ss.union.game.sdk.core.base.template.model.StandardDialogParams;

public class TestToolsFragment extends BaseFragment {

    /**
     * Package-visible so CloseClickListener can log under the same tag.
     */
    static String TAG = "TestToolsFragment";

    private RelativeLayout clearAccountItem;
    private RelativeLayout clearDeviceItem;
    private RelativeLayout clearSandboxItem;
    private RelativeLayout clearRealNameItem;
    private ImageView closeButton;
    private Switch simulateSwitch;
    private RelativeLayout antiAddictionItem;

    private RelativeLayout accountSimulateItem;

    TextView hostTextView;
    private HostSegmentControl hostSegmentControl;

    private ViewGroup simulateSection;

    private Switch domainSwitch;

    private RelativeLayout domainSwitchLayout;

    @Override
    protected String getLayoutId() {
        return "lg_fragment_test_tools";
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        return true;
    }

    @Override
    protected void initListener() {
        clearAccountItem.setOnClickListener(new ClearAccountClickListener(this));
        clearDeviceItem.setOnClickListener(new ClearLocalDeviceClickListener(this));
        clearSandboxItem.setOnClickListener(new ClearSandboxClickListener(this));
        clearRealNameItem.setOnClickListener(new ClearRealNameClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        simulateSwitch.setOnCheckedChangeListener(new SimulateSwitchListener(this));
        antiAddictionItem.setOnClickListener(new AntiAddictionClickListener(this));
        accountSimulateItem.setOnClickListener(new AccountSimulateNavListener(this));
        hostSegmentControl.setListener(new DomainEnvSelectListener(this));
        domainSwitch.setOnCheckedChangeListener(new TestModeSwitchListener(this));
    }


    @Override
    protected void initView() {
        clearAccountItem = (RelativeLayout) findViewById("clear_local_account");
        clearDeviceItem = (RelativeLayout) findViewById("clear_local_device_info");
        clearSandboxItem = (RelativeLayout) findViewById("clear_sandbox_info");
        clearRealNameItem = (RelativeLayout) findViewById("clear_real_name_info");
        closeButton = (ImageView) findViewById("close_button");
        simulateSwitch = (Switch) findViewById("simulateSwitch");
        antiAddictionItem = (RelativeLayout) findViewById("anti_addiction_simulate");
        accountSimulateItem = (RelativeLayout) findViewById("account_simulate");
        hostTextView = (TextView) findViewById("hostText");
        hostSegmentControl = (HostSegmentControl) findViewById("hostSegControl");
        simulateSection = (ViewGroup) findViewById("simulate_section");
        domainSwitch = (Switch) findViewById("domainSwitch");
        domainSwitchLayout = (RelativeLayout) findViewById("domain_switch_layout");
        // The show event is sent while the views are looked up, once each time initView runs.
        ToolsEventReporter.reportToolsShow();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // The setters below call setChecked, which notifies any switch listener already attached
        // when the value differs from the current one.
        setSimulateVisible(LGTestToolsManager.getDomainTools().isSimulateEnabled());
        refreshDomain(LGTestToolsManager.getDomainTools().isDomainEnabled());
    }

    /**
     * The switch and the section always move together: true checks the switch and shows the
     * section, and false unchecks it and hides the section. The stored value is not written here;
     * SimulateSwitchListener does that.
     */
    final void setSimulateVisible(boolean enable) {
        simulateSwitch.setChecked(enable);
        if (enable) {
            simulateSection.setVisibility(View.VISIBLE);
        } else {
            simulateSection.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new fragment on each call; unlike the other screens, no arguments Bundle is set
     * before showing.
     */
    public static void show() {
        TestToolsFragment testToolsFragment = new TestToolsFragment();
        new FragmentDialog(testToolsFragment).setAnimation(FragmentDialog.AnimationType.NONE).setCancelable(true).show();
    }

    /**
     * The enable flag drives only the switch and the layout's visibility; the host text and the
     * segment highlight are refreshed from the stored domain tools every time. Example: env
     * SANDBOX selects index 1.
     */
    final void refreshDomain(boolean enable) {
        domainSwitch.setChecked(enable);
        domainSwitchLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        hostTextView.setText(LGTestToolsManager.getDomainTools().getHost());
        switch (LGTestToolsManager.getDomainTools().getEnv()) {
            case RELEASE:
                hostSegmentControl.select(0);
                break;
            case SANDBOX:
                hostSegmentControl.select(1);
                break;
            case BOE:
                hostSegmentControl.select(2);
                break;
            default:
                // An env outside the three cases calls select(-1), which records no selection but
                // leaves the previous highlight on screen.
                hostSegmentControl.select(-1);
        }
    }

    /**
     * Builds new parameters on each call with a fixed title and fixed OK and Cancel labels; only
     * the message and the callback vary, and the callback decides what each button does.
     */
    final void showConfirmDialog(String desc, StandardDialogCallback callback) {
        StandardDialogParams params = new StandardDialogParams();
        params.setTitle("请确认");
        params.setContent(desc);
        params.setNegativeText("Cancel");
        params.setPositiveText("OK");
        params.setCancelable(true);
        StandardFragmentDialog.show(params, callback);
    }
}
