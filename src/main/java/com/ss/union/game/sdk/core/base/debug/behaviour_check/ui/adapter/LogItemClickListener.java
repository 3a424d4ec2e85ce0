/*
 * Click handler for a log child row. It opens ErrorLogDetailFragment with the error of the entry
 * at the stored position and passes that position along. The size check skips the click when the
 * list has shrunk below that position since the row was bound.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.adapter;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.error_convert.ui.ErrorLogDetailFragment;

class LogItemClickListener implements View.OnClickListener {
    final int position;
    final LogExpandableAdapter owner;

    LogItemClickListener(LogExpandableAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.entries != null && this.owner.entries.size() > this.position) {
            ErrorLogDetailFragment.show(false, this.owner.entries.get(this.position).error, this.position);
        }
    }
}
