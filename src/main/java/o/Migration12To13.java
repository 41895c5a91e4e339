/*
 * Database migration step, constructed with 12 and 13, that fills NULL columns in the workspec
 * table: required_network_type becomes 0 and content_uri_triggers becomes an empty blob.
 */
package o;

public final class Migration12To13 extends BlockRunnercancel1 {
    public static final Migration12To13 INSTANCE = new Migration12To13();

    private Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(invokeSuspendlambda0 sQLiteConnection) {
        accessgetBookshelfViewModel.onTransact(sQLiteConnection, "");
        sQLiteConnection.e1("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        sQLiteConnection.e1("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
