/*
 * Hook for dropping ad network names found in the given set.
 */
package com.ss.union.game.sdk.ad.mediation.spi;

import java.util.Set;

public interface AdnClassFilter {
    void removeAdn(Set<String> adnNameSet);
}
