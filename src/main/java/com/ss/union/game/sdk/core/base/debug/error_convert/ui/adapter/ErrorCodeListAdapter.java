/*
 * Backs an expandable list of error codes: each group row is one ErrorInfo from the error convert
 * service's list, showing its module label and an icon, and each group has one child row with the
 * code and message, or none when the code is null. The base ExpandableHolderAdapter inflates the
 * named layouts, asks for a holder per row and then calls the bind methods with the positions. The
 * generic create and bind overrides only cast and forward to the typed helpers. Tapping a child
 * row opens the detail view through ErrorDetailClickListener, which reads this adapter's list.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter.ExpandableHolderAdapter;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorInfo;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class ErrorCodeListAdapter extends ExpandableHolderAdapter {
   /**
    * The constructor replaces this with the service's own list object. Counts and bindings then
    * read that list at each call, so they follow whatever it holds at that moment.
    */
   List<ErrorInfo> errorInfos = new ArrayList<>();

   public ErrorCodeListAdapter() {
      this.errorInfos = ErrorConvertServiceImpl.getErrorConvertService().errCodeList;
   }

   @Override
   protected String getGroupLayoutId() {
      return "lg_error_code_list_item";
   }

   @Override
   protected String getChildLayoutId() {
      return "lg_error_code_list_sub_item";
   }

   @Override
   protected Object createGroupViewHolder(View convertView) {
      return createModuleViewHolder(convertView);
   }

   @Override
   protected Object createChildViewHolder(View convertView) {
      return createErrorViewHolder(convertView);
   }

   /**
    * These protected factories let a subclass supply its own holders. The casts in the bind
    * overrides expect these types, or subclasses of them, back.
    */
   protected ModuleViewHolder createModuleViewHolder(View convertView) {
      return new ModuleViewHolder(convertView);
   }

   protected ErrorItemViewHolder createErrorViewHolder(View convertView) {
      return new ErrorItemViewHolder(convertView);
   }

   @Override
   protected void bindGroupView(Object groupViewHolder, View convertView, int groupPosition) {
      bindModuleView((ModuleViewHolder) groupViewHolder, convertView, groupPosition);
   }

   @Override
   protected void bindChildView(Object childViewHolder, View convertView, int groupPosition, int childPosition) {
      bindErrorView((ErrorItemViewHolder) childViewHolder, convertView, groupPosition, childPosition);
   }

   /**
    * Sets the label text, then picks an icon only for four known module labels. For any other
    * label the icon is left as it was.
    */
   protected void bindModuleView(ModuleViewHolder moduleViewHolder, View convertView, int groupPosition) {
      ErrorInfo errorInfo = errorInfos.get(groupPosition);
      moduleViewHolder.moduleText.setText(errorInfo.module);
      String module = errorInfo.module;
      // Module labels are compared by reference against the constant labels.
      if (module == "初始化") {
         moduleViewHolder.moduleIcon.setImageResource(ResourceHelper.getDrawableId("lg_bc_init"));
      } else if (module == "广告") {
         moduleViewHolder.moduleIcon.setImageResource(ResourceHelper.getDrawableId("lg_bc_ad"));
      } else if (module == "登录") {
         moduleViewHolder.moduleIcon.setImageResource(ResourceHelper.getDrawableId("lg_bc_account"));
      } else if (module == "支付") {
         moduleViewHolder.moduleIcon.setImageResource(ResourceHelper.getDrawableId("lg_bc_pay"));
      }
   }

   /**
    * childPosition is not used because getChildrenCount gives each group at most one child, so the
    * group's ErrorInfo defines the row. A new click listener is attached on every bind and
    * replaces the one left on a recycled view, so a tap refers to the current group.
    */
   protected void bindErrorView(ErrorItemViewHolder errorViewHolder, View convertView, int groupPosition, int childPosition) {
      ErrorInfo errorInfo = errorInfos.get(groupPosition);
      // Builds the detail payload from the module, converted code and message under the fixed tag
      // "errorCode".
      BehaviourCheckError behaviourCheckError = BehaviourCheckError .create("errorCode",errorInfo.module, errorInfo.convertErrorCode, errorInfo.errorMsg);

      convertView.setOnClickListener(new ErrorDetailClickListener(this, groupPosition, behaviourCheckError));
      errorViewHolder.icon.setImageResource(ResourceHelper.getDrawableId("lg_automatic_detection_fail"));
      errorViewHolder.icon.setColorFilter(Color.RED);
      errorViewHolder.labelText.setText("错误码：" + errorInfo.convertErrorCode);
      errorViewHolder.detailText.setText("错误原因：" + errorInfo.errorMsg);
   }

   @Override
   public int getGroupCount() {
      return errorInfos.size();
   }

   /**
    * Example: an entry whose convertErrorCode is null yields 0, so its group shows no child row. A
    * non-null code yields 1.
    */
   @Override
   public int getChildrenCount(int groupPosition) {
      ErrorInfo errorInfo = errorInfos.get(groupPosition);
      if (errorInfo.convertErrorCode != null) {
         return 1;
      } else {
         return 0;
      }
   }

   /**
    * Holds the icon and label views of a group row, looked up once by resource name when the
    * holder is created.
    */
   class ModuleViewHolder {
      ImageView moduleIcon;
      TextView moduleText;

      public ModuleViewHolder(View view) {
         moduleIcon = (ImageView) findViewById(view, "lg_error_code_module_type_iv");
         moduleText = (TextView) findViewById(view, "lg_error_code_item_module");
      }
   }

   /**
    * Holds the detail, label and icon views of the single child row, resolved by resource name
    * once per holder.
    */
   class ErrorItemViewHolder {
      TextView detailText;
      TextView labelText;
      ImageView icon;

      public ErrorItemViewHolder(View view) {
         detailText = (TextView) findViewById(view, "lg_error_code_item_error_detail");
         labelText = (TextView) findViewById(view, "lg_error_code_error_label");
         icon = (ImageView) findViewById(view, "lg_error_code_error_iv");
      }
   }


}
