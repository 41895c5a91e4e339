/*
 * An ExoPlayer job that cancels one id, the UUID in string form, through cancelWorkRecursively
 * inside a transaction. Unlike ExoPlayer$1, it always calls createdefault.e1 afterwards.
 */
package o;

import java.util.UUID;

public final class ExoPlayer$3 extends ExoPlayer {
    final SavedStateHandleImplExternalSyntheticLambda0 lambda;
    final UUID val$id;

    public ExoPlayer$3(SavedStateHandleImplExternalSyntheticLambda0 lambda, UUID id) {
        this.lambda = lambda;
        this.val$id = id;
    }

    @Override // o.ExoPlayer
    final void doWork() {
        shareOutDelta database = this.lambda.AudioAttributesCompatParcelizer;
        database.beginTransaction();
        try {
            ExoPlayer.cancelWorkRecursively(this.lambda, this.val$id.toString());
            // Reached only when the cancellation did not throw. Otherwise the transaction ends
            // without this mark, and the exception reaches ExoPlayer.run, which skips
            // createdefault.e1.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        SavedStateHandleImplExternalSyntheticLambda0 lambda = this.lambda;
        createdefault.e1(lambda.asBinder, lambda.AudioAttributesCompatParcelizer, lambda.onTransact);
    }
}
