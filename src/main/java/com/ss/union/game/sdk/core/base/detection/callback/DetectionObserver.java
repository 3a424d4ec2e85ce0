package com.ss.union.game.sdk.core.base.detection.callback;

/**
 * 检查结果监听器
 */
interface DetectionObserver{
}
