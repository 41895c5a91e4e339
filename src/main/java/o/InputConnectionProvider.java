/*
 * Creates input connections from a client source under a shared lock and wraps each one in a
 * managed connection chosen by platform version. The wrapper is given a release callback that
 * releases the managed connection and then reads the provider's listener storage, which ties the
 * wrapper's lifetime to that list.
 */
package o;

import android.os.Build;
import android.view.inputmethod.InputConnection;

import kotlin.Unit;

final class InputConnectionProvider
{
    ArrayVector<Holder<ManagedInputConnection>> listeners;
    private Object lock;
    private InputConnectionSource client;
    boolean active;

    public final InputConnection createInputConnection() {
        // The lock makes asking the client for a connection and wrapping it one step for
        // concurrent callers.
        synchronized (this.lock) {
            final InputConnection connection = this.client.createInputConnection();
            // Invoked with the managed connection it was attached to, which it releases before
            // reading the listeners.
            final class ReleaseCallback extends FunctionBase implements UnaryFunction {
                @Override
                public final Object invoke(final Object o) {
                    ((ManagedInputConnection) o).release();
                    final Object[] elements = InputConnectionProvider.this.listeners.elements;
                    throw null;
                }

                ReleaseCallback() {
                    super(1);
                }
            }
            final UnaryFunction<ManagedInputConnection, Unit> onRelease = (UnaryFunction) new ReleaseCallback();
            // API 34 and newer use their own wrapper
            final ManagedInputConnection wrapped = Build.VERSION.SDK_INT >= 34
                    ? (ManagedInputConnection) new ManagedInputConnectionApi34(connection, onRelease)
                    : (ManagedInputConnection) new ManagedInputConnectionLegacy(connection, onRelease);
            new Holder<>(wrapped);
            throw new NullPointerException();
        }
    }
}
