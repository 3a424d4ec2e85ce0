package com.ss.union.game.sdk.core.base.data.event;

/**
 * An event the SDK hands to a module router.
 */
public class SdkEvent {
}
