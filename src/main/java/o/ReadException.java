/*
 * IOException for read failures, with a Fatal subtype.
 */
package o;

import java.io.IOException;

public class ReadException extends IOException {
    /**
     * Separate from Throwable's own cause, so getCause does not read it; starts null.
     */
    ErrorInfo cause = null;

    public static final class Fatal extends ReadException {
        public Fatal(String str) {
            super(str);
        }
    }

    public ReadException(String str) {
        super(str);
    }
}
