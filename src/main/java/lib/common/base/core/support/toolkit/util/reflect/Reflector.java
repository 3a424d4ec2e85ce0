/*
 * Wraps either a class, for static calls, or an object with its runtime class, for instance calls.
 * call finds a method by name and argument types, invokes it and wraps the result, so calls chain;
 * get unwraps the final value. Every failure, from lookup to the invoked method throwing, surfaces
 * as an unchecked ReflectorException.
 */
package lib.common.base.core.support.toolkit.util.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Fluent reflection: wraps a class (for static calls) or an object (for instance calls).
 */
public class Reflector {

    private final Class<?> type;
    private final Object target;

    private Reflector(Class<?> type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Throws ReflectorException when the class cannot be found.
     */
    public static Reflector onClass(String className) {
        try {
            return new Reflector(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectorException("Class not found: " + className, e);
        }
    }

    public static Reflector forClass(String className) {
        return onClass(className);
    }

    public static Reflector forName(String className) {
        return onClass(className);
    }

    /**
     * Calls a static method on a wrapped class or a method on a wrapped object; wraps the result.
     */
    public Reflector call(String name, Object... args) {
        if (type == null) {
            // A previous call that returned null wraps a null type, so chaining another call on it
            // fails here.
            throw new ReflectorException("Cannot call " + name + " on null");
        }
        Method method = findMethod(name, args);
        // A class-only wrapper has no receiver, so only static methods can be called on it.
        if (target == null && !Modifier.isStatic(method.getModifiers())) {
            throw new ReflectorException("Method " + name + " is not static");
        }
        try {
            // Allows private and protected methods found by findMethod to be invoked.
            method.setAccessible(true);
            Object result = method.invoke(target, args);
            // Wraps the runtime class of the result, so the next call searches that class rather
            // than the declared return type.
            return new Reflector(result != null ? result.getClass() : null, result);
        } catch (InvocationTargetException e) {
            // Reports the exception thrown inside the method, not the reflection wrapper.
            throw new ReflectorException("Call failed: " + name, e.getCause());
        } catch (Exception e) {
            throw new ReflectorException("Call failed: " + name, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        // On a wrapper made by onClass this returns null.
        return (T) target;
    }

    private Method findMethod(String name, Object[] args) {
        // Searches declared methods of each class up the hierarchy, so private and inherited ones
        // are found; the first match wins, and the order among overloads that both match is not
        // defined.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                    return method;
                }
            }
        }
        // Public methods declared on interfaces.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                return method;
            }
        }
        throw new ReflectorException("No method " + name + " on " + type.getName());
    }

    /**
     * E.g. call("max", 1, 2) on java.lang.Math: the Integer arguments match int parameters after
     * boxing, but not long, float or double ones.
     */
    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                // A null argument fits any reference parameter but no primitive one.
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == char.class) {
            return Character.class;
        }
        // Only void is left at this point.
        return Void.class;
    }
}
