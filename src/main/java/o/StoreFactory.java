/*
 * Builds a Store: the given migrations are wrapped in one MigrationInitTask, and that task goes to
 * ConstraintSetLayout together with the cache directory supplier, state transformer, failure
 * handler and scope.
 */
package o;

import java.io.File;
import java.util.List;

public final class StoreFactory {
    public static final StoreFactory INSTANCE = new StoreFactory();

    private StoreFactory() {
    }

    public static <T> Store<T> create(ConstraintSetPropertySet<T> stateTransformer, Constraints<T> options, List<? extends StoreMigration<T>> optionsConstructors, StoreScope bookListDelegate, BookListUiConfig<? extends File> cacheDir) {
        Checks.checkNotNull(stateTransformer, "");
        Checks.checkNotNull(optionsConstructors, "");
        Checks.checkNotNull(bookListDelegate, "");
        Checks.checkNotNull(cacheDir, "");
        // A null options gives a fresh ConstraintsChangedListener; a non-null options is cast to
        // FailureHandler and throws ClassCastException if it is not one.
        FailureHandler handler = (FailureHandler) (options == null ? new ConstraintsChangedListener<>() : options);
        MigrationRunner.Companion companion = MigrationRunner.Companion;
        Checks.checkNotNull(optionsConstructors, "");
        List initializers = ReaderThemeColors.listOf((InitTask) new MigrationInitTask(optionsConstructors, null));
        return (Store) new ConstraintSetLayout<>(cacheDir, stateTransformer, initializers, handler, bookListDelegate);
    }
}
