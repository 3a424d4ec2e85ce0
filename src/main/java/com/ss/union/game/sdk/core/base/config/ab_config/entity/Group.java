/*
 * Player's experiment group; unrecognised server values map to null.
 */
package com.ss.union.game.sdk.core.base.config.ab_config.entity;

public enum Group {
    A, B
}
