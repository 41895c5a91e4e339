/*
 * Runnable that passes its message to make.e1 on the thread that runs it. A getRequest failure is
 * logged under the ExoPlayerImplInternal tag and rethrown inside a RuntimeException, so it ends
 * that thread's run.
 */
package o;

public final class DeliveryRunnable implements Runnable {
    public final make internalPlayer;
    public final getFloats message;

    public DeliveryRunnable(make internalPlayer, getFloats message) {
        this.internalPlayer = internalPlayer;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        getFloats message = this.message;
        try {
            make.e1(message);
        } catch (getRequest e) {
            startForegroundService.asInterface("ExoPlayerImplInternal",
                    "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }
}
