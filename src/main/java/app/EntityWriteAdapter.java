/*
 * Runs one prepared SQL statement per entity. A subclass supplies the statement text and binds an
 * entity's values. The handle methods prepare the statement from the SqlDatabase, bind, call
 * hasRemaining and report change counts from DatabaseStats.changes. The single-entity form reads
 * the count once, after the statement is closed. The batch forms reuse one statement, reset it
 * between entities and sum the per-entity counts. Every path that prepares a statement closes it,
 * whether the work succeeds or throws.
 */
package app;

import java.util.Iterator;

import kotlin.Unit;

public abstract class EntityWriteAdapter<T> {
    protected abstract String createQuery();

    /**
     * In the batch methods this is called repeatedly on the same statement, once after each reset.
     */
    protected abstract void bind(SqlStatement statement, T entity);

    /**
     * A null entity returns 0 without preparing anything. Otherwise the result is whatever
     * DatabaseStats.changes reports after the statement has run and been closed.
     */
    public final int handle(SqlDatabase db, T entity) {
        NullChecks.checkParameterNotNull(db, "");
        if(entity == null) {
            return 0;
        }

        AutoCloseable closeable = (AutoCloseable) db.prepare(this.createQuery());
        try {
            SqlStatement statement = (SqlStatement) closeable;
            this.bind(statement, entity);
            statement.hasRemaining();
        }
        catch(Throwable error) {
            // On failure the original error is rethrown while the finally block closes the
            // statement. If closing also throws, that second error is attached as suppressed, so
            // the caller sees the first one. Because of the rethrow, the close after the catch
            // runs only on success and the statement is never closed twice.
            try {
                throw error;
            }
            finally {
                if(closeable != null) {
                    try {
                        CloseSupport.close(closeable);
                    }
                    catch(Throwable closeError) {
                        NullChecks.checkParameterNotNull(error, "");
                        NullChecks.checkParameterNotNull(closeError, "");
                        if(error != closeError) {
                            ThrowableSupport.INSTANCE.addSuppressed(error, closeError);
                        }
                    }
                }
            }
        }

        if(closeable != null) {
            CloseSupport.close(closeable);
        }

        return DatabaseStats.changes(db);
    }

    /**
     * A null iterable returns 0 before anything is prepared, and null elements add nothing. For
     * example, three entities with one null, each changing one row, give a count of 2.
     */
    public final int handleMultiple(SqlDatabase db, Iterable<? extends T> entities) {
        NullChecks.checkParameterNotNull(db, "");
        int count = 0;
        if(entities == null) {
            return 0;
        }

        AutoCloseable closeable = (AutoCloseable) db.prepare(this.createQuery());
        try {
            SqlStatement statement = (SqlStatement) closeable;
            for(T entity : entities) {
                if(entity == null) {
                    continue;
                }

                this.bind(statement, entity);
                statement.hasRemaining();
                // Reset lets the same prepared statement be bound again for the next entity
                // instead of being prepared anew.
                statement.reset();
                count += DatabaseStats.changes(db);
            }

            Unit unit = Unit.INSTANCE;
        }
        catch(Throwable error) {
            try {
                throw error;
            }
            finally {
                if(closeable != null) {
                    try {
                        CloseSupport.close(closeable);
                    }
                    catch(Throwable closeError) {
                        NullChecks.checkParameterNotNull(error, "");
                        NullChecks.checkParameterNotNull(closeError, "");
                        if(error != closeError) {
                            ThrowableSupport.INSTANCE.addSuppressed(error, closeError);
                        }
                    }
                }
            }
        }

        if(closeable != null) {
            CloseSupport.close(closeable);
        }

        return count;
    }

    /**
     * Same as the Iterable form, but it walks the array through ArrayElementIterator and skips
     * null elements the same way.
     */
    public final int handleMultiple(SqlDatabase db, T[] entities) {
        NullChecks.checkParameterNotNull(db, "");
        int count = 0;
        if(entities == null) {
            return 0;
        }

        AutoCloseable closeable = (AutoCloseable) db.prepare(this.createQuery());
        try {
            SqlStatement statement = (SqlStatement) closeable;
            NullChecks.checkParameterNotNull(entities, "");
            Iterator iterator = (Iterator) new ArrayElementIterator<>(entities);
            while(iterator.hasNext()) {
                Object entity = iterator.next();
                if(entity == null) {
                    continue;
                }

                this.bind(statement, (T) entity);
                statement.hasRemaining();
                statement.reset();
                count += DatabaseStats.changes(db);
            }

            Unit unit = Unit.INSTANCE;
        }
        catch(Throwable error) {
            try {
                throw error;
            }
            finally {
                if(closeable != null) {
                    try {
                        CloseSupport.close(closeable);
                    }
                    catch(Throwable closeError) {
                        NullChecks.checkParameterNotNull(error, "");
                        NullChecks.checkParameterNotNull(closeError, "");
                        if(error != closeError) {
                            ThrowableSupport.INSTANCE.addSuppressed(error, closeError);
                        }
                    }
                }
            }
        }

        if(closeable != null) {
            CloseSupport.close(closeable);
        }

        return count;
    }
}
