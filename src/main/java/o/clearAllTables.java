/*
 * Click listener that, on each click, hands its stored runInTransactionlambda10 to the static
 * runInTransactionlambda10.onTransact.
 */
package o;

import android.view.View;

public final class clearAllTables implements View.OnClickListener {
    private runInTransactionlambda10 action;

    public clearAllTables(runInTransactionlambda10 runintransactionlambda10) {
        this.action = runintransactionlambda10;
    }

    @Override
    public final void onClick(View view) {
        runInTransactionlambda10.onTransact(this.action);
    }
}
