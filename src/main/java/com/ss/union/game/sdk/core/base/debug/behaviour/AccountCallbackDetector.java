/*
 * Uses reflection to tell whether the game has stored login-related callbacks in the account
 * service. It gets the service object from the class and method named in LoginCallbackConstants.
 * It then scans that object's class for a static field whose declared type is the callback
 * interface, and reports whether that field is non-null. Both methods follow the same steps and
 * differ only in the interface type.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import lib.common.base.core.support.toolkit.util.reflect.Reflector;

/**
 * 帐号回调检测器
 * 负责检测登录相关回调的实现情况
 */
public class AccountCallbackDetector implements LoginCallbackConstants {

    /**
     * 检查是否存在已被静态实现的全局登录结果监听
     * @return true-存在静态实现，false-不存在
     */
    public static boolean hasGlobalLoginCallback() {
        try {
            // The lookup uses string names through Reflector, so this compiles without the account
            // module on the classpath.
            Object accountService = Reflector.forClass(ACCOUNT_MANAGER_CLASS)
                    .call(GET_ACCOUNT_SERVICE_METHOD)
                    .get();
            // A missing service is reported as a reflection error and counts as no callback.
            if (accountService == null) {
                BehaviourCheckReporter.handleReflectError("no account module detected", null);
                return false;
            }

            // Only fields declared on the service's concrete class are scanned; fields inherited
            // from superclasses are not.
            Field[] declaredFields = Class.forName(accountService.getClass().getName()).getDeclaredFields();
            for (Field field : declaredFields) {
                // Instance fields are skipped. For a static field, field.get ignores the receiver
                // and returns the shared value.
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // The declared type must equal the interface exactly; a field typed as a subtype
                // or as Object does not match. The first match decides the result, and later
                // fields are not checked.
                if (field.getType() == Class.forName(GLOBAL_LOGIN_CALLBACK_CLASS)) {
                    field.setAccessible(true);
                    return field.get(accountService) != null;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查是否存在由静态变量持有的注册登录弹窗出现时的回调
     * @return true-存在回调，false-不存在
     */
    public static boolean hasLoginBoxPopCallback() {
        try {
            Object accountService = Reflector.forClass(ACCOUNT_MANAGER_CLASS)
                    .call(GET_ACCOUNT_SERVICE_METHOD)
                    .get();
            if (accountService == null) {
                BehaviourCheckReporter.handleReflectError("no account module detected", null);
                return false;
            }

            Field[] declaredFields = Class.forName(accountService.getClass().getName()).getDeclaredFields();
            for (Field field : declaredFields) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // The same scan as above, matching LOGIN_BOX_POP_CALLBACK_CLASS instead.
                if (field.getType() == Class.forName(LOGIN_BOX_POP_CALLBACK_CLASS)) {
                    field.setAccessible(true);
                    return field.get(accountService) != null;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
