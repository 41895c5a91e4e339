/*
 * Lazily creates one preference data store per delegate and hands it out as a property value. The
 * first call to create builds the store from the application context, the migration list produced
 * from that context, the scope, the corruption handler, and a file factory that names the file
 * after this delegate. Later calls return the cached instance.
 */
package o;

import android.content.Context;

import java.util.List;

public final class PreferenceStoreDelegate implements PropertyDelegate {
    private final UnaryFunction<Context, List<DataMigrationStep<StoredPreferences>>> produceMigrations;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully assigned store.
     */
    private volatile DataStoreInstance<StoredPreferences> instance;
    private final Object lock = new Object();
    private final String name;
    private final DataStoreScope scope;
    private final ReplacingCorruptionHandler<StoredPreferences> serializer;

    public PreferenceStoreDelegate(String name, ReplacingCorruptionHandler<StoredPreferences> serializer, UnaryFunction<? super Context, ? extends List<? extends DataMigrationStep<StoredPreferences>>> produceMigrations, DataStoreScope scope) {
        NullSafety.checkNotNullParameter(name, "");
        NullSafety.checkNotNullParameter(produceMigrations, "");
        NullSafety.checkNotNullParameter(scope, "");
        this.name = name;
        this.serializer = serializer;
        this.produceMigrations = (UnaryFunction<Context, List<DataMigrationStep<StoredPreferences>>>) (UnaryFunction) produceMigrations;
        this.scope = scope;
    }

    /**
     * Static accessor that the file factory uses to build the store's file name.
     */
    public static final String getName(PreferenceStoreDelegate delegate) {
        return delegate.name;
    }

    @Override
    public final Object create(Object obj, PropertyInfo property) {
        return getOrCreate((Context) obj, property);
    }

    private DataStoreInstance<StoredPreferences> getOrCreate(Context context, PropertyInfo<?> property) {
        NullSafety.checkNotNullParameter(context, "");
        NullSafety.checkNotNullParameter(property, "");
        // Fast path: once the store is built, it is returned without taking the lock.
        DataStoreInstance<StoredPreferences> current = this.instance;
        if (current == null) {
            // Double-checked locking so the store is created only once
            synchronized (this.lock) {
                // A thread that waited on the lock finds the store already set and skips building
                // it again.
                if (this.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    PreferenceStoreFactory factory = PreferenceStoreFactory.INSTANCE;
                    ReplacingCorruptionHandler<StoredPreferences> handler = this.serializer;
                    UnaryFunction<Context, List<DataMigrationStep<StoredPreferences>>> migrations = this.produceMigrations;
                    NullSafety.checkNotNullExpressionValue(applicationContext, "");
                    // Migrations are produced here, once, from the application context; the file
                    // factory receives this delegate so it can read the name later.
                    this.instance = factory.create(handler, migrations.invoke(applicationContext), this.scope, new DataStoreFileFactory(applicationContext, this));
                }
                current = this.instance;
                NullSafety.checkNotNull(current);
            }
        }
        return current;
    }
}
