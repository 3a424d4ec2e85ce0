/*
 * An empty package-private class with no members or behavior.
 */
package com.ss.union.game.sdk.core.crash;

class CrashStatisticsPlaceholder {
}
