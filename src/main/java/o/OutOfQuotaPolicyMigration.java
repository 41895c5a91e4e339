package o;

/**
 * Schema migration from version 11 to 12. Existing workspec rows get out_of_quota_policy 0.
 */
public final class OutOfQuotaPolicyMigration extends DatabaseMigration {
    public static final OutOfQuotaPolicyMigration INSTANCE = new OutOfQuotaPolicyMigration();

    private OutOfQuotaPolicyMigration() {
        super(11, 12);
    }

    @Override
    public final void migrate(SqlDatabase database) {
        database.execSql("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}
