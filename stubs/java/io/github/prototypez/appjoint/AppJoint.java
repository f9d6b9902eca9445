/*
 * Stand-in for AppJoint (io.github.prototypez:appjoint), which no registry serves: only the
 * members that the app calls. AppJoint.service(Class) returns the one implementation of a
 * cross-module service, found through the java.util.ServiceLoader files that the app ships
 * under META-INF/services, and keeps it for later calls.
 */
package io.github.prototypez.appjoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

public final class AppJoint {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private AppJoint() {
    }

    public static synchronized <T> T service(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            Iterator<T> found = ServiceLoader.load(type, AppJoint.class.getClassLoader()).iterator();
            if (!found.hasNext()) {
                throw new IllegalStateException("No service provider for " + type.getName());
            }
            service = found.next();
            services.put(type, service);
        }
        return type.cast(service);
    }
}
