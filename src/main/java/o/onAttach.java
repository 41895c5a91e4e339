/*
 * Consumer that reads a completed future's session result and sends it back to the stored session
 * and controller under the stored sequence number. A cancelled or failed future is replaced by an
 * error result before sending. A null result throws instead, so nothing is sent in that case.
 */
package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class onAttach implements Consumer {

    @Override
    public final void accept(Object future) {
        ListViewCompat session = asInterface;
        getImageTintMode.AudioAttributesCompatParcelizer controller = receiver;
        int sequence = onTransact;
        getExternalId pending = (getExternalId) future;
        instantiate result;
        try {
            // get blocks until the future completes. A null result throws NullPointerException,
            // which no catch below handles.
            result = (instantiate) pending.get();
            if (result == null) {
                throw new NullPointerException("SessionResult must not be null");
            }
        } catch (CancellationException observer) {
            startForegroundService.warning("MediaSessionStub", "Session operation cancelled", observer);
            // Cancellation is reported with result code 1.
            result = new instantiate(1);
        } catch (ExecutionException | InterruptedException th) {
            startForegroundService.warning("MediaSessionStub", "Session operation failed", th);
            // A failure caused by UnsupportedOperationException gets -6 and any other failure gets
            // -1. For example, an ExecutionException wrapping UnsupportedOperationException yields
            // -6, while an interrupt without such a cause yields -1.
            int i = th.getCause() instanceof UnsupportedOperationException ? -6 : -1;
            result = new instantiate(i);
        }

        isSupportedActivity.sendResult(session, controller, sequence, result);
    }

    public final ListViewCompat asInterface;
    public final getImageTintMode.AudioAttributesCompatParcelizer receiver;
    public final int onTransact;

    public onAttach(ListViewCompat asInterface, getImageTintMode.AudioAttributesCompatParcelizer receiver, int onTransact) {
        super();
        this.asInterface = asInterface;
        this.receiver = receiver;
        this.onTransact = onTransact;
    }
}
