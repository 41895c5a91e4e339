/*
 * Schema migration that rewrites every WorkSpec row whose last_enqueue_time is 0 to -1.
 */
package o;

public final class ResetLastEnqueueTimeMigration implements DatabaseMigration {
    @Override
    public final void migrate(invokeSuspendlambda0 db) {
        accessgetBookshelfViewModel.onTransact(db, "");
        db.e1("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }
}
