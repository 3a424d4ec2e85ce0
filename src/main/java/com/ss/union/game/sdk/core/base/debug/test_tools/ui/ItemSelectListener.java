/*
 * Callback that receives the position of the row chosen in an AlertDialog list.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

interface ItemSelectListener {
    void onItemSelected(int index);
}
