/*
 * Gives every generated view binding a root view, plus a reflective factory that finds the binding
 * class a fragment or holder declares and inflates it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generated view binding: holds the views of one layout and hands out its root.
 */
public interface BindingHolder {
    View getRoot();

    /**
     * Inflates the binding class that owner (or its nearest generic superclass) names as its
     * type argument, through the binding's static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @SuppressWarnings("unchecked")
    static <VB extends BindingHolder> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Walks up from owner and stops at Object, checking each class's generic superclass; for
        // Page extends BindingFragment<PageBinding>, the first step already yields PageBinding.
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only concrete class arguments that implement BindingHolder qualify, so type
                // variables and other arguments are skipped, and the first match wins.
                if (arg instanceof Class && BindingHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Method method = ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        return (VB) method.invoke(null, inflater, parent, attach);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("inflate binding " + arg + " failed", e);
                    }
                }
            }
        }
        // Reached when no level of the hierarchy names a binding type, for example a subclass that
        // gives no type argument.
        throw new IllegalStateException("no binding type argument on " + owner.getName());
    }
}
