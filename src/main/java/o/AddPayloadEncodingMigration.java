/*
 * Migration step that adds a nullable TEXT column payload_encoding to the events table.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements BaseRequestEntity.Step {
   @Override
   public final void migrate(SQLiteDatabase database) {
      database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
   }
}
