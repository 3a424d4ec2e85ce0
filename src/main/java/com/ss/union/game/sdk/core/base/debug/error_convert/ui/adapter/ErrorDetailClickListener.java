/*
 * Opens the detail view for one error row when it is tapped, after checking that the captured
 * group position still lies within the adapter's current list. Any exception thrown while showing
 * it is logged and not propagated.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui.adapter;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.error_convert.ui.ErrorLogDetailFragment;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

class ErrorDetailClickListener implements View.OnClickListener {

   final ErrorCodeListAdapter adapter;
   /**
    * This is the group position at bind time. The list may shrink later, which is why onClick
    * checks the bounds.
    */
   final int position;
   final BehaviourCheckError errorDetail;

   ErrorDetailClickListener(ErrorCodeListAdapter adapter, int position, BehaviourCheckError errorDetail) {
      this.adapter = adapter;
      this.position = position;
      this.errorDetail = errorDetail;
   }

   @Override
   public void onClick(View v) {
      if (adapter.errorInfos != null) {
         if (adapter.errorInfos.size() > position) {
            try {
               ErrorLogDetailFragment.show(false, errorDetail, position);
            } catch (Exception e) {
               LogUtils.e("Error:", e.getMessage());
            }
         }
      }
   }
}
