/*
 * Simulates the player's identity state held in LGTestToolsManager.getIdentifyTools(), made of
 * real-name, adult and can-play flags. Three switches map to those flags, and a row is shown only
 * under one rule: the adult row needs real-name on, and the can-play row needs real-name on and
 * adult off. initData copies the stored flags into the switches once. After that, the switch
 * listeners feed the package methods setRealName, setAdult and setCanPlay, which write a flag and
 * then adjust the dependent rows and flags to keep the rule.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;

public class AntiAddictionSimulateFragment extends BaseFragment {
    @Override
    protected String getLayoutId() {
        return "lg_fragment_anti_addiction_simulate";
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        return true;
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(new AntiAddictionBackListener(this));
        realNameSwitch.setOnCheckedChangeListener(new RealNameSwitchListener(this));
        adultSwitch.setOnCheckedChangeListener(new AdultSwitchListener(this));
        canPlaySwitch.setOnCheckedChangeListener(new CanPlaySwitchListener(this));

    }

    private ImageView backButton;
    private Switch realNameSwitch;
    private Switch adultSwitch;
    private Switch canPlaySwitch;
    private ViewGroup realNameItem;
    private ViewGroup adultItem;
    private ViewGroup canPlayItem;

    @Override
    protected void initView() {
        backButton = (ImageView) findViewById("anti_addiction_simulate_back");
        realNameSwitch = (Switch) findViewById("is_real_name_switch");
        adultSwitch = (Switch) findViewById("is_adult_switch");
        canPlaySwitch = (Switch) findViewById("can_play_switch");
        realNameItem = (ViewGroup) findViewById("whether_real_name_item");
        adultItem = (ViewGroup) findViewById("whether_adult_item");
        canPlayItem = (ViewGroup) findViewById("whether_can_play_item");
    }

    /**
     * Example: real-name true, adult false and can-play true gives a visible, unchecked adult row
     * and a visible, checked can-play row. Real-name false hides both rows without changing their
     * switches' checked state.
     */
    private void refreshSwitches() {
        boolean isRealName = LGTestToolsManager.getIdentifyTools().isRealName();
        boolean isAdult = LGTestToolsManager.getIdentifyTools().isAdult();
        boolean isCanPlay = LGTestToolsManager.getIdentifyTools().isCanPlay();
        if (isRealName) {
            adultItem.setVisibility(View.VISIBLE);
            adultSwitch.setChecked(isAdult);
            if (isAdult) {
                canPlayItem.setVisibility(View.GONE);
            } else {
                canPlayItem.setVisibility(View.VISIBLE);
                canPlaySwitch.setChecked(isCanPlay);
            }
        } else {
            adultItem.setVisibility(View.GONE);
            canPlayItem.setVisibility(View.GONE);
        }
        // setChecked notifies any check listener already attached whenever the new value differs
        // from the current one.
        realNameSwitch.setChecked(isRealName);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The empty Bundle is enough here, because initArgument reads nothing from it.
     */
    public static AntiAddictionSimulateFragment newInstance() {
        AntiAddictionSimulateFragment fragment = new AntiAddictionSimulateFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Turning real-name on only reveals the two rows and leaves the stored adult and can-play
     * flags as they are.
     */
    final void setRealName(boolean realName) {
        LGTestToolsManager.getIdentifyTools().setRealName(realName);
        if (realName) {
            adultItem.setVisibility(View.VISIBLE);
            canPlayItem.setVisibility(View.VISIBLE);
        } else {
            // The switches are cleared and both flags are also written directly below, so the
            // stored state ends up false whatever the switch listeners do.
            adultSwitch.setChecked(false);
            canPlaySwitch.setChecked(false);
            adultItem.setVisibility(View.GONE);
            canPlayItem.setVisibility(View.GONE);
            LGTestToolsManager.getIdentifyTools().setAdult(false);
            LGTestToolsManager.getIdentifyTools().setCanPlay(false);
        }
    }

    /**
     * Adult on forces can-play off and hides its row; adult off shows that row again but leaves
     * the stored can-play value unchanged.
     */
    final void setAdult(boolean isAdult) {
        LGTestToolsManager.getIdentifyTools().setAdult(isAdult);
        if (isAdult) {
            canPlaySwitch.setChecked(false);
            canPlayItem.setVisibility(View.GONE);
            LGTestToolsManager.getIdentifyTools().setCanPlay(false);
        } else {
            canPlayItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes only the flag; the visibility of the other rows does not depend on can-play.
     */
    final void setCanPlay(boolean canPlay) {
        LGTestToolsManager.getIdentifyTools().setCanPlay(canPlay);
    }

    @Override
    protected void initData() {
        refreshSwitches();
    }
}
