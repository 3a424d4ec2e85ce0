/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.ss.union.game.sdk.core.base.account.impl;

class AccountRouterHolder {
}
