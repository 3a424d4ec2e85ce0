/*
 * Tests PermissionChecker's stored permission sets and its proxy invocation handler. The first
 * test fills both preference files with every permission declared in the manifest, loads them,
 * removes one from the real set, and reads the real preferences XML from disk to confirm the name
 * is gone. The second test puts a Runnable behind a dynamic proxy and expects the wrapped call's
 * SecurityException to reach the caller unchanged.
 */
package com.ss.union.game.sdk.core.base.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import lib.common.base.core.support.toolkit.util.ManifestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest implements PermissionConstants {

    @Test
    public void aCheckSeenOnALaterLaunchIsStored() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.init(app);
        // declared[0] is used below, so the manifest must declare at least one permission.
        String[] declared = ManifestUtils.getDeclaredPermissions(app);
        Set<String> all = new HashSet<>(Arrays.asList(declared));
        // An earlier launch stored the declared list and the permissions not yet seen.
        app.getSharedPreferences(LOCAL_SP_NAME, Context.MODE_PRIVATE).edit().putStringSet(LOCAL_PERMISSION_KEY, all).commit();
        SharedPreferences real = app.getSharedPreferences(REAL_SP_NAME, Context.MODE_PRIVATE);
        real.edit().putStringSet(REAL_PERMISSION_KEY, all).commit();

        // Loads the stored sets first, so the removal has something to act on.
        PermissionChecker.loadPermissions();
        PermissionChecker.removeRealPermission(declared[0]);
        // The check reads the file directly, so the same preferences are committed first to get
        // their contents onto disk.
        real.edit().commit();

        File file = new File(app.getDataDir(), "shared_prefs/" + REAL_SP_NAME + ".xml");
        // The removed name must no longer appear anywhere in the XML.
        assertFalse(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains(declared[0]));
    }

    @Test
    public void aFailingServiceCallThrowsItsOwnException() {
        Runnable service = new Runnable() {
            @Override
            public void run() {
                throw new SecurityException("denied");
            }
        };
        Runnable hooked = (Runnable) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Runnable.class}, new PermissionChecker.PermissionInvocationHandler(service));
        try {
            hooked.run();
            // fail() is reached only if nothing was thrown. A reflection wrapper escaping the
            // handler would reach here as UndeclaredThrowableException and would not match the
            // catch below.
            fail();
        } catch (SecurityException expected) {
        }
    }
}
