/*
 * An ExoPlayer job that, in one database transaction, runs cancelWorkRecursively for each id the
 * work store returns for name. If prune is set, it then calls createdefault.e1 with the lambda's
 * asBinder, database and onTransact list, outside the transaction.
 */
package o;

public final class ExoPlayer$1 extends ExoPlayer {
    final SavedStateHandleImplExternalSyntheticLambda0 lambda;
    final String name;
    final boolean prune;

    public ExoPlayer$1(SavedStateHandleImplExternalSyntheticLambda0 lambda, String name, boolean prune) {
        this.lambda = lambda;
        this.name = name;
        this.prune = prune;
    }

    @Override // o.ExoPlayer
    final void doWork() {
        androidx.work.impl.WorkDatabase workDatabase = this.lambda.AudioAttributesCompatParcelizer;
        workDatabase.beginTransaction();
        try {
            for (String str : workDatabase.read().asBinder(this.name)) {
                ExoPlayer.cancelWorkRecursively(this.lambda, str);
            }
            // Reached only if no cancellation throws; endTransaction in finally still runs, and
            // the exception passes on to ExoPlayer.run.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Pruning runs only after the transaction has ended.
        if (this.prune) {
            SavedStateHandleImplExternalSyntheticLambda0 lambda = this.lambda;
            createdefault.e1(lambda.asBinder, lambda.AudioAttributesCompatParcelizer, lambda.onTransact);
        }
    }
}
