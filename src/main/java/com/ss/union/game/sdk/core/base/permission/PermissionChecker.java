/*
 * Tracks which declared permissions the app checks at runtime and reports the ones never seen.
 * loadPermissions fills allPermissions from the manifest and realPermissions, the not-yet-seen
 * set, from preferences. hookPermissionService swaps the cached ActivityManager service for a
 * proxy. Each checkPermission call on that proxy posts PermissionRemoveTask, which shrinks
 * realPermissions, saves it and refreshes the report. loadPermissions must run before the report
 * methods, which read both sets.
 */
package com.ss.union.game.sdk.core.base.permission;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogEntry;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckReporter;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import lib.common.base.core.support.toolkit.util.ManifestUtils;
import support.common.lib.core.base.shared.util.SpUtils;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PermissionChecker implements PermissionConstants {
    // 接入方所有权限
    public static Set<String> allPermissions;
    // 尚未检测到调用的权限
    public static Set<String> realPermissions;
    // 监测结果
    public static BehaviorLogEntry detectionResult;
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the INIT entry with counts; for example, 20 declared with 5 not seen gives 20, 15
     * and 5 in the text. updateDetectionResult then fills in the lists.
     */
    public static void reportInitResult() {
        detectionResult = BehaviorLogReporter.getInstance().addPermissionLog(
                BehaviourScene.INIT,
                "检测到App共声明" + allPermissions.size() + "项权限" +
                        "，检测到" + (allPermissions.size() - realPermissions.size()) + "项权限" +
                        "，尚有" + realPermissions.size() + "项权限未检测到,如确定是冗余权限可进行移除",
                "");
        updateDetectionResult();
    }

    public static void updateDetectionResult() {
        // Does nothing until reportInitResult has produced an entry with an error object, so
        // earlier checks only change the sets.
        if (detectionResult != null && detectionResult.error != null) {
            detectionResult.retryCount = allPermissions.size();
            detectionResult.priority = realPermissions.size();
            detectionResult.error.detail = "检测到App共声明" + allPermissions.size() + "项权限" +
                    "，检测到" + (allPermissions.size() - realPermissions.size()) + "项权限" +
                    "，尚有" + realPermissions.size() + "项权限未检测到,如确定是冗余权限可进行移除";

            // Detected means declared minus not seen, built in a fresh set so allPermissions stays
            // intact.
            Set<String> detectedPermissions = new HashSet<>();
            detectedPermissions.addAll(allPermissions);
            detectedPermissions.removeAll(realPermissions);
            StringBuilder retrievedSB = new StringBuilder();
            for (String permission : detectedPermissions) {
                retrievedSB.append(permission + "\n\n");
            }
            detectionResult.error.retrievedPermissions = retrievedSB.toString();

            StringBuilder notRetrievedSB = new StringBuilder();
            for (String permission : realPermissions) {
                notRetrievedSB.append(permission + "\n\n");
            }
            detectionResult.error.notRetrievedPermissions = notRetrievedSB.toString();
            // Every update posts a PermissionHookTask, so notifyStart runs on the main thread
            // after each change.
            mainHandler.post(new PermissionHookTask());
        }
    }

    /**
     * Forwards every call to the real service. For checkPermission it also queues removal of the
     * first argument, the permission name, from the not-seen set.
     */
    static class PermissionInvocationHandler implements InvocationHandler {

        Object target;

        public PermissionInvocationHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method != null && "checkPermission".equals(method.getName())) {
                if (args != null && args.length > 0) {
                    LogUtils.logDebug(LOG_TAG, "checkPermission = " + Arrays.toString(args));
                    final Object permission = args[0];
                    // Removal runs on the main thread, so the set and preferences are changed
                    // there and not on the caller's thread.
                    MainThreadExecutor.execute(new PermissionRemoveTask(this, permission));
                }
            }
            // Runs for every method, including checkPermission, so the app still gets the real
            // service result, or the exception the service threw.
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
    }

    /**
     * Reflection failures go to BehaviourCheckReporter instead of being thrown; if the swap did
     * not happen, the original service stays in place.
     */
    public static void hookPermissionService() {
        try {
            hookActivityManager();
        } catch (Exception e) {
            BehaviourCheckReporter.handleReflectError("hook permission service failed.", e);
        }
    }

    /**
     * Replaces the mInstance cached in ActivityManager's IActivityManagerSingleton with a proxy
     * wrapping the original. These fields are read by reflection, so a missing field or refused
     * access throws here.
     */
    private static void hookActivityManager() throws Exception {
        // 反射获取ActivityManager类
        Class<?> activityManagerClass = Class.forName("android.app.ActivityManager");

        // 反射获取ActivityManager的静态常量IActivityManagerSingleton
        Field singletonField = activityManagerClass.getDeclaredField("IActivityManagerSingleton");
        singletonField.setAccessible(true);
        Object singleton = singletonField.get(null);

        // 反射获取Singleton类
        Class<?> singletonClass = Class.forName("android.util.Singleton");

        // 反射获取Singleton的mInstance变量
        Field instanceField = singletonClass.getDeclaredField("mInstance");
        instanceField.setAccessible(true);
        Object activityManager = instanceField.get(singleton);

        // 反射获取IActivityManager类
        Class<?> iActivityManagerClass = Class.forName("android.app.IActivityManager");

        instanceField.set(singleton, Proxy.newProxyInstance(
                activityManagerClass.getClassLoader(),
                new Class[]{iActivityManagerClass},
                new PermissionInvocationHandler(activityManager)));
        LogUtils.logDebug(LOG_TAG, "BehaviourCheck hook permission service success.");
    }

    /**
     * 比较表1和当前声明的权限表是否一致
     * 一致：沿用表2
     * 不一致：写入表1和表2
     */
    public static void loadPermissions() {
        // all permissions
        String[] declaredPermissions = ManifestUtils.getDeclaredPermissions(ContextHolder.getContext());
        // Duplicate names in the manifest list collapse in the set.
        allPermissions = new HashSet(Arrays.asList(declaredPermissions));
        Set<String> localPermissions = new HashSet<>();

        // get local permissions.
        SpUtils localPermissionsInstance = SpUtils.getInstance(LOCAL_SP_NAME, Context.MODE_PRIVATE);
        if (localPermissionsInstance != null) {
            localPermissions = localPermissionsInstance.getStringSet(LOCAL_PERMISSION_KEY, null);
        }

        // if local permissions is null, initialize.
        if ((localPermissions == null || localPermissions.isEmpty()) && localPermissionsInstance != null) {
            localPermissionsInstance.putStringSet(LOCAL_PERMISSION_KEY, new HashSet(Arrays.asList(declaredPermissions)));
            localPermissions = localPermissionsInstance.getStringSet(LOCAL_PERMISSION_KEY, null);
        }

        // real permissions.
        SpUtils realPermissionsInstance = SpUtils.getInstance(REAL_SP_NAME, Context.MODE_PRIVATE);
        if (realPermissionsInstance != null) {
            // With no saved set, every declared permission counts as not yet detected. A copy: the
            // preferences' own set changed in place would be stored back as unchanged, unwritten.
            realPermissions = new HashSet<>(realPermissionsInstance.getStringSet(REAL_PERMISSION_KEY, new HashSet(Arrays.asList(declaredPermissions))));
        }

        // If the declared list differs from the stored one, for example because a permission was
        // added, both stored sets are reset and every permission counts as not seen again.
        if (!isSameSet(localPermissions, allPermissions)) {
            localPermissionsInstance.putStringSet(LOCAL_PERMISSION_KEY, new HashSet(Arrays.asList(declaredPermissions)));
            realPermissionsInstance.putStringSet(REAL_PERMISSION_KEY, new HashSet(Arrays.asList(declaredPermissions)));
            realPermissions = new HashSet(Arrays.asList(declaredPermissions));
        }
    }

    static void removeRealPermission(Object permission) {
        // Only a name still in the set causes a write and a report refresh, so repeated checks of
        // one permission cost just a lookup.
        if (realPermissions.contains(permission)) {
            realPermissions.remove(permission);
            SpUtils realPermissionsInstance = SpUtils.getInstance(REAL_SP_NAME, Context.MODE_PRIVATE);
            if (realPermissionsInstance != null) {
                realPermissionsInstance.putStringSet(REAL_PERMISSION_KEY, realPermissions);
            }
            updateDetectionResult();
        }
    }

    /**
     * 比较两个set是否相同
     */
    public static boolean isSameSet(Set<?> set1, Set<?> set2) {
        // Equal sizes plus containsAll means the sets are equal: {a,b} and {a,c} pass the size
        // test but fail containsAll.
        if (set1 == null || set2 == null) {
            return false;
        }
        if (set1.size() != set2.size()) {
            return false;
        }
        return set1.containsAll(set2);
    }
}
