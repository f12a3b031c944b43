package com.sankuai.waimai.router.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for WMRouter's ServiceLoader (the library is served by no registry): the service
 * registry. put binds an implementation class to an interface and key; get and getAll create the
 * registered class through its no-argument constructor, once for a class registered as a
 * singleton, anew on every call otherwise. An unknown key gives null.
 */
public class ServiceLoader<I> {

    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();
    private static final Set<Class<?>> SINGLETON_CLASSES = new HashSet<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();

    private final Map<String, Class<?>> classes = new LinkedHashMap<>();

    public static synchronized void put(Class<?> interfaceClass, String key, Class<?> implementClass, boolean singleton) {
        load(interfaceClass).classes.put(key, implementClass);
        if (singleton) {
            SINGLETON_CLASSES.add(implementClass);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        ServiceLoader<T> loader = (ServiceLoader<T>) LOADERS.get(interfaceClass);
        if (loader == null) {
            loader = new ServiceLoader<>();
            LOADERS.put(interfaceClass, loader);
        }
        return loader;
    }

    @SuppressWarnings("unchecked")
    public <T extends I> T get(String key) {
        Class<?> implementClass;
        synchronized (ServiceLoader.class) {
            implementClass = classes.get(key);
        }
        return implementClass == null ? null : (T) create(implementClass);
    }

    @SuppressWarnings("unchecked")
    public List<I> getAll() {
        List<Class<?>> all;
        synchronized (ServiceLoader.class) {
            all = new ArrayList<>(classes.values());
        }
        List<I> services = new ArrayList<>();
        for (Class<?> implementClass : all) {
            services.add((I) create(implementClass));
        }
        return services;
    }

    private static synchronized Object create(Class<?> implementClass) {
        Object service = SINGLETONS.get(implementClass);
        if (service != null) {
            return service;
        }
        try {
            service = implementClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + implementClass.getName(), e);
        }
        if (SINGLETON_CLASSES.contains(implementClass)) {
            SINGLETONS.put(implementClass, service);
        }
        return service;
    }
}
