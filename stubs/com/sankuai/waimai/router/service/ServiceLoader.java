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
 * registered class through its no-argument constructor: a key registered as a singleton gives
 * the one instance of its class, any other key a new one on every call. An unknown key gives
 * null.
 */
public class ServiceLoader<I> {

    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();

    private final Map<String, Class<?>> classes = new LinkedHashMap<>();
    private final Set<String> singletonKeys = new HashSet<>();

    public static synchronized void put(Class<?> interfaceClass, String key, Class<?> implementClass, boolean singleton) {
        ServiceLoader<?> loader = load(interfaceClass);
        loader.classes.put(key, implementClass);
        if (singleton) {
            loader.singletonKeys.add(key);
        } else {
            loader.singletonKeys.remove(key);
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
        synchronized (ServiceLoader.class) {
            Class<?> implementClass = classes.get(key);
            return implementClass == null ? null : (T) create(implementClass, singletonKeys.contains(key));
        }
    }

    @SuppressWarnings("unchecked")
    public List<I> getAll() {
        synchronized (ServiceLoader.class) {
            List<I> services = new ArrayList<>();
            for (String key : classes.keySet()) {
                services.add((I) create(classes.get(key), singletonKeys.contains(key)));
            }
            return services;
        }
    }

    private static Object create(Class<?> implementClass, boolean singleton) {
        Object service = singleton ? SINGLETONS.get(implementClass) : null;
        if (service != null) {
            return service;
        }
        try {
            service = implementClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + implementClass.getName(), e);
        }
        if (singleton) {
            SINGLETONS.put(implementClass, service);
        }
        return service;
    }
}
