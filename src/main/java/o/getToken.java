/*
 * Adds a nullable INTEGER column, product_id, to the events table of the given database.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class getToken implements BaseRequestEntity.e1 {
    @Override
    public final void asInterface(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN product_id INTEGER");
    }
}
