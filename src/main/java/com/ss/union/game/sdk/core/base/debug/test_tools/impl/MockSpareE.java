/*
 * Package-private class whose body is empty: no fields or methods.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.impl;

class MockSpareE {
}
