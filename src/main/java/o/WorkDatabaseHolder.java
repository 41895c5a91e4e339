/*
 * Wraps a WorkDatabase; the constructor rejects null through Kotlin's parameter check before
 * storing it.
 */
package o;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workDatabase, "");
        this.workDatabase = workDatabase;
    }
}
