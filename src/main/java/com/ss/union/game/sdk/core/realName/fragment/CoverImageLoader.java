package com.ss.union.game.sdk.core.realName.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.ss.union.game.sdk.core.glide.Glide;

class CoverImageLoader implements Runnable {
    final AwardRealNameFragment.BannerLayout listener;

    CoverImageLoader(AwardRealNameFragment.BannerLayout listener) {
        this.listener = listener;
    }

    /**
     * Keeps the 288:80 banner aspect ratio. For example, a 576px wide view gets a height of 576 /
     * 288 * 80 = 160px. The image is loaded only when a URL exists.
     */
    @Override
    public void run() {
        // 288 * 80
        listener.fragment.rewardImageView.getLayoutParams().height = (int) (listener.fragment.rewardImageView.getMeasuredWidth() / 288f * 80);

        if (!TextUtils.isEmpty(listener.fragment.awardImgUrl)) {
            Glide.with((Context) listener.fragment.getContext()).load(listener.fragment.awardImgUrl).into(listener.fragment.rewardImageView);
        }
    }
}
