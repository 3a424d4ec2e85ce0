/*
 * Sizes the reward banner image to a 288:80 aspect ratio from its measured width, then loads the
 * award image URL into it with Glide when one is set. It reads the measured width, so it has to
 * run after layout. For a width of 576 px, the height becomes 576 / 288 * 80 = 160.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.glide.Glide;

class CoverImageLoader implements Runnable {
    final AwardRealNameFragment.BannerLayout layout;

    CoverImageLoader(AwardRealNameFragment.BannerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // 288 * 80
        layout.fragment.rewardImageView.getLayoutParams().height = (int) (layout.fragment.rewardImageView.getMeasuredWidth() / 288f * 80);

        if (!TextUtils.isEmpty(layout.fragment.awardImgUrl)) {
            Glide.with(layout.fragment.getContext()).load(layout.fragment.awardImgUrl).into(layout.fragment.rewardImageView);
        }
    }
}
