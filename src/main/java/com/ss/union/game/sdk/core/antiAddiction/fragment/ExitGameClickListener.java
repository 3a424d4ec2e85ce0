/*
 * Click listener that ends the game through the fragment's exitGame, holding the fragment it was
 * built with.
 */
package com.ss.union.game.sdk.core.antiAddiction.fragment;

import android.view.View;

class ExitGameClickListener implements View.OnClickListener {
    final AntiAddictionFragment fragment;

    ExitGameClickListener(AntiAddictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.exitGame();
    }
}
