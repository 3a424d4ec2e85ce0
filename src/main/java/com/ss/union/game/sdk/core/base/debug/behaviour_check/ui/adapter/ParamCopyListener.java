/*
 * Click handler for a parameter value row: it copies the trimmed value to the clipboard, shows a
 * toast saying the content was copied, and reports the parameter key through
 * DetectionToolReporter. The parameter is fixed when the row is bound, so each click acts on the
 * value from that binding.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.params.DetectionParam;
import com.ss.union.game.sdk.core.base.c.a.detection.DetectionToolReporter;

import sdk.foundation.android.app.base.common.util.ClipboardUtils;
import framework.engine.android.app.base.common.util.ToastHelper;

class ParamCopyListener implements View.OnClickListener {
    final DetectionParam param;
    final BCSdkParamsAdapter owner;

    ParamCopyListener(BCSdkParamsAdapter owner, DetectionParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void onClick(View view) {
        ClipboardUtils.copyText("label", this.param.getValue().trim());
        ToastHelper.getInstance().show("该内容已经复制到剪贴板中");
        DetectionToolReporter.reportParamCopy(this.param.key);
    }
}
