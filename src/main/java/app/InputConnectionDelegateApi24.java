/*
 * Adds input connection calls that exist only on newer platform levels to the delegate wrapper.
 * Each call is forwarded to the current delegate connection when one is present.
 */
package app;

import android.os.Handler;
import android.view.inputmethod.InputConnection;

import kotlin.Unit;

class InputConnectionDelegateApi24 extends InputConnectionDelegate {

    public InputConnectionDelegateApi24(final InputConnection delegate,
            final UnaryFunction<? super WrappedConnection, Unit> callback) {
        super(delegate, callback);
    }

    @Override // android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        final InputConnection connection = getDelegate();
        // When there is no delegate, the call reports failure with false instead of throwing.
        if (connection != null) {
            return connection.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
        return false;
    }

    @Override // android.view.inputmethod.InputConnection
    public final Handler getHandler() {
        final InputConnection connection = getDelegate();
        // Returns null when there is no delegate, in the same way the delete call above falls back
        // to false.
        if (connection != null) {
            return connection.getHandler();
        }
        return null;
    }

    @Override // app.InputConnectionDelegate
    protected final void closeDelegate(final InputConnection inputConnection) {
        inputConnection.closeConnection();
    }
}
