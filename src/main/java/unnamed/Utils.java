/*
 * Static helpers for the reflection-driven API layer. They build errors that name the failing
 * interface method, reduce generic Types to raw classes and bounds, detect type variables or
 * wildcards left in a type, and copy a response body into memory. The error builders return the
 * exception rather than throwing it, so callers write throw methodError(...).
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import okhttp3.ResponseBody;

/**
 * API 层用到的反射与报错工具。
 */
public final class Utils {
    private Utils() {
    }

    public static RuntimeException methodError(Method method, String message, Object... args) {
        return methodError(method, null, message, args);
    }

    /**
     * message is a String.format pattern filled from args before the declaring class and method
     * are appended. For example, "Bad %s" with "x" on Api.get gives "Bad x" followed by a new line
     * and "    for method Api.get". cause may be null.
     */
    public static RuntimeException methodError(Method method, Throwable cause, String message, Object... args) {
        message = String.format(message, args);
        return new IllegalArgumentException(message
                + "\n    for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    /**
     * p is zero-based but reported one-based, so p = 0 appends "(parameter #1)".
     */
    public static RuntimeException parameterError(Method method, int p, String message, Object... args) {
        return methodError(method, message + " (parameter #" + (p + 1) + ")", args);
    }

    /**
     * A generic array maps to the array class of its raw component, so List<String>[] gives
     * List[].class. A type variable widens to Object, and a wildcard takes its first upper bound.
     * Any other Type implementation is rejected.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + type.getClass().getName());
    }

    /**
     * Returns the index-th type argument, replacing a wildcard with its first upper bound. For
     * Map<String, ? extends Number>, index 1 gives Number; for List<? super Foo>, index 0 gives
     * Object, the upper bound of a lower-bounded wildcard.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    /**
     * Only plain classes, and parameterized or array types built entirely from them, count as
     * resolvable. Any TypeVariable or WildcardType at any depth, as in List<T> or Map<String, ?>,
     * makes this true.
     */
    public static boolean hasUnresolvableType(Type type) {
        if (type instanceof Class<?>) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasUnresolvableType(typeArgument)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
        }
        return true;
    }

    /**
     * Matches by isInstance, so an empty array gives false.
     */
    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** 读完整个响应体，放进内存里的新响应体（原响应体由调用方关闭）。 */
    public static ResponseBody readBody(ResponseBody body) throws IOException {
        // bytes() buffers the whole body, so memory use grows with the body size.
        return ResponseBody.create(body.bytes(), body.contentType());
    }

    /**
     * Rethrows throwables that must not be swallowed and returns normally for everything else.
     * Callers can place it first in a catch-all handler before treating the throwable as an
     * ordinary failure.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
