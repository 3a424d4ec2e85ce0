/*
 * Callback for a HostSegmentControl click that receives the index of the selected host button.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

interface SegmentSelectListener {
    void onSegmentSelected(int index);
}
