/*
 * Room-style data access for a Preference table of string keys and long values. insert runs the
 * insertion adapter inside its own transaction, using INSERT OR REPLACE so a row that conflicts on
 * a unique key is replaced instead of failing. lookup binds the key into a pooled query, reads
 * long_value from the first row, and then closes the cursor and releases the query. Both calls
 * first assert that they are not inside a suspending transaction.
 */
package o;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class PreferenceDaoImpl implements PreferenceDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Preference> insertionAdapter;

    @Override
    public final void insert(Preference preference) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        // setTransactionSuccessful is reached only when the insert did not throw. endTransaction
        // in finally then either commits or, if the transaction was never marked, rolls it back.
        try {
            insertionAdapter.insert(preference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public PreferenceDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapter = (EntityInsertionAdapter) (new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                Preference preference = (Preference) item;
                String key = preference.key;
                // Parameter indexes start at 1 and follow the column order in createQuery: 1 is
                // key and 2 is long_value. A null field binds SQL NULL.
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }

                Long longValue = preference.value;
                if (longValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, longValue);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }
        });
    }

    @Override
    public final Long lookup(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        // Binding slots start at 1; Room's type code 1 marks the slot as NULL and 4 as a string
        // taken from stringBindings. A null key makes the WHERE clause compare with NULL, which
        // SQL never counts as true, so lookup returns null.
        if (key == null) {
            query.bindingTypes[1] = 1;
        } else {
            Checks.checkNotNullParameter((Object) key, "");
            query.bindingTypes[1] = 4;
            query.stringBindings[1] = key;
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);

        try {
            // Returns null when no row matches or its long_value is NULL; otherwise it boxes the
            // first row's value, e.g. a stored 42 gives Long 42.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            // Both cleanups run even when reading throws; the query is released only after its
            // cursor is closed.
            cursor.close();
            query.release();
        }
    }

    /**
     * The empty list reports that this DAO declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
