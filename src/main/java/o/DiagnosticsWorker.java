/*
 * Click listener that hands every click to WorkDatabase.handleClick with the database captured at
 * construction, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class DiagnosticsWorker implements View.OnClickListener {
    private WorkDatabase workDatabase;

    public DiagnosticsWorker(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onClick(View view) {
        WorkDatabase.handleClick(this.workDatabase);
    }
}
