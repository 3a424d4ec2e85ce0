/*
 * Empty implementation of DetectionObserver, which itself declares no methods.
 */
package com.ss.union.game.sdk.core.base.detection.callback;

public class DefaultDetectionObserver implements DetectionObserver {
}
