// Stand-in for WMRouter's com.sankuai.waimai.router.service.ServiceLoader (WMRouter is not served):
// keeps the implementations the generated ServiceInit_* classes put, per interface and key, and hands
// them out (a new instance each time, or one kept instance for a singleton).
package com.sankuai.waimai.router.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader<I> {
    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();

    private final Map<String, Class<?>> mImpls = new LinkedHashMap<>();
    private final Map<String, Boolean> mSingleton = new HashMap<>();
    private final Map<String, Object> mInstances = new HashMap<>();

    public static void put(Class<?> interfaceClass, String key, Class<?> implementClass, boolean singleton) {
        ServiceLoader<?> loader = load(interfaceClass);
        synchronized (loader) {
            loader.mImpls.put(key, implementClass);
            loader.mSingleton.put(key, singleton);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        synchronized (LOADERS) {
            ServiceLoader<?> loader = LOADERS.get(interfaceClass);
            if (loader == null) {
                loader = new ServiceLoader<T>();
                LOADERS.put(interfaceClass, loader);
            }
            return (ServiceLoader<T>) loader;
        }
    }

    /** The implementation put under this key, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends I> T get(String key) {
        Class<?> impl = mImpls.get(key);
        if (impl == null) {
            return null;
        }
        if (Boolean.TRUE.equals(mSingleton.get(key))) {
            Object instance = mInstances.get(key);
            if (instance == null) {
                instance = create(impl);
                mInstances.put(key, instance);
            }
            return (T) instance;
        }
        return (T) create(impl);
    }

    /** Every implementation put for this interface, in the order they were put. */
    public synchronized List<I> getAll() {
        List<I> all = new ArrayList<>();
        for (String key : mImpls.keySet()) {
            all.add(get(key));
        }
        return all;
    }

    private static Object create(Class<?> impl) {
        try {
            return impl.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + impl.getName(), e);
        }
    }
}
