package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;

/**
 * Deferred full-screen video show carrying the scene and its custom scene string, for posting to
 * the main thread.
 */
class ShowFullScreenVideoWithScenesTask implements Runnable {
    final FullScreenVideoAdImpl target;
    final Activity activity;
    final TTAdConstant.GroMoreRitScenes scenes;
    final String customScene;

    ShowFullScreenVideoWithScenesTask(FullScreenVideoAdImpl fullScreenVideoAdImpl, Activity activity1, TTAdConstant.GroMoreRitScenes ritScenes, String streamParams) {
        target = fullScreenVideoAdImpl;
        activity = activity1;
        scenes = ritScenes;
        customScene = streamParams;
    }

    @Override
    public void run() {
        target.showFullScreenVideoAd(activity, scenes, customScene);
    }
}
