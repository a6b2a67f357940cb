/*
 * Stand-in for the Bridge library (com.livefront.bridge, not served): keeps a fragment's state out of
 * the saved-instance Bundle. Here the state of the target's own fields that are primitives or
 * Serializable is kept in memory under a key written to the Bundle, and copied back on restore.
 */
package com.livefront.bridge;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class Bridge {
    private static final String KEY = "com.livefront.bridge.uuid";
    private static final Map<String, Map<String, Object>> STATES = new HashMap<>();
    private static final Map<Object, String> KEYS = new WeakHashMap<>();

    public static synchronized void saveInstanceState(Object target, Bundle state) {
        String key = KEYS.get(target);
        if (key == null) {
            key = UUID.randomUUID().toString();
            KEYS.put(target, key);
        }
        Map<String, Object> values = new HashMap<>();
        for (Field field : target.getClass().getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod)) continue;
            if (!field.getType().isPrimitive() && !Serializable.class.isAssignableFrom(field.getType())) continue;
            try {
                field.setAccessible(true);
                values.put(field.getName(), field.get(target));
            } catch (Exception ignored) {
            }
        }
        STATES.put(key, values);
        state.putString(KEY, key);
    }

    public static synchronized void restoreInstanceState(Object target, Bundle state) {
        if (state == null) return;
        String key = state.getString(KEY);
        Map<String, Object> values = key == null ? null : STATES.get(key);
        if (values == null) return;
        KEYS.put(target, key);
        for (Field field : target.getClass().getDeclaredFields()) {
            if (!values.containsKey(field.getName())) continue;
            try {
                field.setAccessible(true);
                field.set(target, values.get(field.getName()));
            } catch (Exception ignored) {
            }
        }
    }

    public static synchronized void clear(Object target) {
        String key = KEYS.remove(target);
        if (key != null) STATES.remove(key);
    }
}
