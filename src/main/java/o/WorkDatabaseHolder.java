package o;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        RuntimeChecks.checkParameterNotNull(workDatabase, "");
        this.workDatabase = workDatabase;
    }
}
