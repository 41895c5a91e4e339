/*
 * Process-wide schema cache keyed by message class. getOrCreate returns the stored schema, or
 * builds one with the factory and stores it.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class SchemaRegistry {
    private static final SchemaRegistry INSTANCE;
    private final MessageSchemaFactory factory;
    private final ConcurrentMap<Class<?>, MessageSchema<?>> cache;

    static {
        INSTANCE = new SchemaRegistry();
    }

    private SchemaRegistry() {
        this.cache = new ConcurrentHashMap();
        this.factory = new DefaultSchemaFactory();
    }

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public final <T> MessageSchema<T> getOrCreate(Class<T> type) {
        ArgumentChecks.requireNonNull(type, "messageType");
        MessageSchema schema = this.cache.get(type);
        if (schema == null) {
            schema = this.factory.createSchema(type);
            ArgumentChecks.requireNonNull(type, "messageType");
            ArgumentChecks.requireNonNull(schema, "schema");
            // Two threads may both build a schema for one class. The later one discards its own
            // and returns the stored schema, so the factory can run more than once per class.
            MessageSchema existing = this.cache.putIfAbsent(type, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }
}
