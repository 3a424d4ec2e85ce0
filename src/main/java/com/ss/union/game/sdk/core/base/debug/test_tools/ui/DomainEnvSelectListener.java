/*
 * Switches the domain environment when a segment is picked on the test tools page: positions 0, 1
 * and 2 report their analytics event and set RELEASE, SANDBOX or BOE, and the fragment's host text
 * is then refreshed from the domain tools.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.debug.test_tools.analytics.ToolsEventReporter;

/**
 * 环境选择事件监听
 */
class DomainEnvSelectListener implements SegmentSelectListener {
    final TestToolsFragment fragment;

    DomainEnvSelectListener(TestToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSegmentSelected(int position) {
        switch (position) {
            case 0: {
                ToolsEventReporter.clickOnline();
                LGTestToolsManager.getDomainTools().setDomainEnv(LGUris.CurrentDomainEnv.RELEASE);
            }
            break;
            case 1: {
                ToolsEventReporter.clickSandbox();
                LGTestToolsManager.getDomainTools().setDomainEnv(LGUris.CurrentDomainEnv.SANDBOX);
            }
            break;
            case 2: {
                ToolsEventReporter.clickBoe();
                LGTestToolsManager.getDomainTools().setDomainEnv(LGUris.CurrentDomainEnv.BOE);
            }
            break;
        }
        // This runs for every position, including ones outside 0 to 2, which leave the environment
        // as it was and only refresh the shown host.
        fragment.hostTextView.setText(LGTestToolsManager.getDomainTools().getHost());
    }
}
