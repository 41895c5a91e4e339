/*
 * Holds an error code, message and details as public strings on a BaseModel; the protected
 * constructor passes nulls and false to the base.
 */
package o;

public final class PasswordErrors extends BaseModel {
    static {
        new Marker((byte) 0);
    }

    public String code;
    public String message;
    public String details;

    public static final class Marker {
        private Marker() {
            throw null;
        }

        public Marker(byte defaultConstructorMarker) {
        }
    }

    protected PasswordErrors() {
        super(null, null, null, false);
    }
}
