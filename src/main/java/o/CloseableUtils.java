/*
 * Closes a Closeable after a block while keeping the block's exception primary. With no cause, a
 * close failure propagates. Otherwise the close failure is attached to the cause as suppressed. A
 * null closeable is skipped.
 */
package o;

import java.io.Closeable;

public final class CloseableUtils {
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    Checks.checkNotNullParameter(cause, "");
                    Checks.checkNotNullParameter(closeException, "");
                    // The identity check stops an exception from being suppressed into itself. The
                    // close failure is otherwise swallowed here.
                    if (cause != closeException) {
                        PlatformSupport.INSTANCE.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
