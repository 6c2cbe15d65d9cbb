/*
 * Keeps one implementation per service interface: getService checks the map first and only asks
 * ServiceLoader on a miss, so later calls for that interface get the same object back.
 */
package com.bytedance.ttgame.framework.module.spi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/** The SDK's service registry: finds each service's implementation through META-INF/services, one instance each. */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    public synchronized <T> T getService(Class<T> service) {
        Object implementation = services.get(service);
        // When no provider is registered, nothing is cached, so each later call searches again and
        // the cast returns null.
        if (implementation == null) {
            Iterator<T> found = ServiceLoader.load(service, service.getClassLoader()).iterator();
            if (found.hasNext()) {
                implementation = found.next();
                services.put(service, implementation);
            }
        }
        return service.cast(implementation);
    }
}
