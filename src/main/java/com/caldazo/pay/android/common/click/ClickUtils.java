/*
 * Wires annotated methods to views by reflection. invokeClick walks the target's class and its
 * superclasses up to Object and finds each declared method that carries @BindClick. It then sets
 * an anonymous listener on each listed id that exists under the binding's root. A click calls
 * invoke, which passes the clicked view when the method takes one parameter and no arguments
 * otherwise. Ids with no matching view are skipped silently.
 */
package com.caldazo.pay.android.common.click;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.caldazo.pay.android.common.click.annotation.BindClick;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Sets a click listener on each view whose id a @BindClick method of the target lists; a click
 * calls that method with the view. Views are looked up in the binding's root.
 */
public class ClickUtils {

    public static void invokeClick(final Object target, ViewDataBinding binding) {
        if (target == null || binding == null) {
            return;
        }
        View root = binding.getRoot();
        // Superclass methods are included, so a base screen's annotated methods bind too; if two
        // methods list the same id, the listener set last replaces the earlier one.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (final Method method : cls.getDeclaredMethods()) {
                BindClick bindClick = method.getAnnotation(BindClick.class);
                if (bindClick == null) {
                    continue;
                }
                // Lets private and protected methods be called from the listener.
                method.setAccessible(true);
                for (int id : bindClick.value()) {
                    View view = root.findViewById(id);
                    if (view == null) {
                        continue;
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invoke(target, method, v);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Object target, Method method, View view) {
        try {
            if (method.getParameterTypes().length == 1) {
                method.invoke(target, view);
            } else {
                method.invoke(target);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the method's own exception so a runtime failure surfaces unchanged; checked
            // exceptions and errors are wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
