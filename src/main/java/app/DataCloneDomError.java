/*
 * An error type with no fields of its own, built by passing one fixed type string to DomErrorBase.
 */
package app;

public final class DataCloneDomError extends DomErrorBase {

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    static {
        new Companion((byte) 0);
    }

    public DataCloneDomError() {
        super("androidx.credentials.TYPE_DATA_CLONE_ERROR");
    }
}
