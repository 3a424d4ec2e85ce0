/*
 * Shows a dialog with a fixed, scrollable text that lists the versions of the bundled SDK
 * components. show() wraps a new instance in a FragmentDialog. initListener and initData
 * dereference the views found in initView, so initView must run before either of them.
 */
package com.ss.union.game.sdk.core.base.debug.sdkVersion;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;

public class SdkVersionFragment extends BaseFragment {
   TextView contentView;
   View closeButton;

   @Override
   protected String getLayoutId() {
      return "lg_fragment_sdk_version";
   }

   @Override
   protected boolean initArgument(Bundle bundle) {
      return true;
   }

   @Override
   protected void initView() {
      closeButton = findViewById("id_lg_fragment_sdk_version_close");
      contentView = (TextView) findViewById("id_lg_fragment_sdk_version_content");
      // Lets the text view scroll on its own when the list is taller than the view, without a
      // surrounding ScrollView.
      contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
   }

   @Override
   protected void initListener() {
      closeButton.setOnClickListener(new CloseClickListener(this));
   }

   /**
    * Nothing is fetched here; all content is built from constants in initData.
    */
   @Override
   protected void loadData() {

   }

   @Override
   protected void initData() {
      // Each entry is a label, a version and a newline. The last entry has no trailing newline, so
      // the text ends without a blank line.
      StringBuilder content = new StringBuilder();
      content.append("LightGameSDK：")
            .append("3.0.2.0")
            .append("\n")
            .append("穿山甲M：")
            .append("3.7.0.3")
            .append("\n")
            .append("穿山甲：")
            .append("4.6.1.8")
            .append("\n")
            .append("深度转化：")
            .append("6.8.0-rc.2")
            .append("\n")
            .append("安全GPSDK：")
            .append("1.6.3")
            .append("\n")
            .append("游戏保护CGSDK：")
            .append("1.0.3")
            .append("\n")
            .append("Push SDK：")
            .append("3.4.8-rc.7-compileOnly-ug_sdk_bus-0.0.3-rc.4")
            .append("\n")
            .append("APM SDK：")
            .append("1.4.4")
            .append("\n")
            .append("手机一键登录 SDK：")
            .append("0.0.1.8-rc.8")
            .append("\n")
            .append("抖音登录 SDK：")
            .append("0.1.9.0")
            .append("\n")
            .append("滑块验证 SDK：")
            .append("1.1.1-alpha.0");

      contentView.setText(content.toString());
   }

   public static void show() {
      new FragmentDialog(new SdkVersionFragment()).show();
   }
}
