/*
 * An empty package-private class with no members and no behaviour.
 */
package com.ss.union.game.sdk.core.base.browser;

class BrowserPlaceholder {
}
