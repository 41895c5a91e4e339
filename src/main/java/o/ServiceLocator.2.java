/*
 * Maps service types to instances. The builder's map is copied into an unmodifiable map at
 * construction, so later builder changes are not seen.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {
    public final Map<Class<?>, Object> services;

    public ServiceLocator(final Builder builder) {
        this.services = Collections.unmodifiableMap(new HashMap<>(builder.services));
    }

    public static final class Builder {
        final Map<Class<?>, Object> services;

        Builder() {
            this.services = new HashMap<>();
        }
    }
}
