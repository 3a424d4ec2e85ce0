/*
 * Immutable holder of the logged-in account's user id and token.
 */
package com.ss.union.game.sdk.core.base.account.model;

/**
 * The logged-in account.
 */
public class User {
    public final String userId;
    public final String token;

    public User(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
