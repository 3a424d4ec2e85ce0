package com.ss.union.game.sdk.common.ui.floatview;

/**
 * Keeps a float view's window position beyond the life of one view.
 */
public interface PositionHolder {
    /**
     * Read once when a view is attached and written on every layout update.
     */
    int getX();

    void setX(int x);

    int getY();

    void setY(int y);
}
