/*
 * Tests RegularConfigManager against the SP_NAME_BEHAVIOUR_CHECK preferences, with the last fetch
 * time set to now before each test. A saved valid JSON string comes back unchanged and the fetch
 * time is untouched. A saved string that does not parse yields an object with an errorCode key
 * instead.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegularConfigManagerTest {

    private android.content.SharedPreferences sp;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // ContextHolder is given the application first, so the manager under test has a context to
        // reach preferences.
        ContextHolder.init(context);
        sp = context.getSharedPreferences("SP_NAME_BEHAVIOUR_CHECK", Context.MODE_PRIVATE);
        // Fetched today already: no request goes out.
        sp.edit().putLong("SP_KEY_LAST_FETCH_TIME", System.currentTimeMillis()).commit();
    }

    @Test
    public void cachedServerCopyWinsAndIsNotFetchedAgainTheSameDay() {
        long fetched = sp.getLong("SP_KEY_LAST_FETCH_TIME", 0);
        RegularConfigManager.saveRegularConfig("{\"errors\":[1001]}");

        assertEquals("{\"errors\":[1001]}", RegularConfigManager.getRegularConfig().toString());
        // An unchanged time stamp shows that reading the config did not record a new fetch.
        assertEquals(fetched, sp.getLong("SP_KEY_LAST_FETCH_TIME", 0));
    }

    @Test
    public void corruptCacheFallsBackToTheBundledAsset() {
        RegularConfigManager.saveRegularConfig("{not json");

        // The saved string is not valid JSON and never held errorCode, so the returned object
        // cannot have been built from the cache.
        assertTrue(RegularConfigManager.getRegularConfig().has("errorCode"));
    }
}
