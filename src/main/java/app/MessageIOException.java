/*
 * IOException whose message is checked non-null after construction; the cause is optional, and the
 * one-argument constructor leaves it null.
 */
package app;

import java.io.IOException;

public final class MessageIOException extends IOException {
    public MessageIOException(String message) {
        this(message, null);
    }

    public MessageIOException(String message, Throwable cause) {
        super(message, cause);
        NullChecks.checkParameterNotNull(message, "");
    }
}
