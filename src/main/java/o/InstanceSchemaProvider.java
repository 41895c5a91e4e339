/*
 * Creates two InstanceSchema singletons when the class loads, a full one built by reflection and a
 * lite one. Each getter returns the same instance on every call.
 */
package o;

final class InstanceSchemaProvider {
    private static final InstanceSchema FULL_SCHEMA = createFullSchema();
    private static final InstanceSchema LITE_SCHEMA = new LiteInstanceSchema();

    static InstanceSchema getFullSchema() {
        return FULL_SCHEMA;
    }

    static InstanceSchema getLiteSchema() {
        return LITE_SCHEMA;
    }

    // Yields null when the full runtime schema class is not available.
    private static InstanceSchema createFullSchema() {
        try {
            // Catching Exception keeps a reflection failure from breaking class initialization.
            return (InstanceSchema) Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
