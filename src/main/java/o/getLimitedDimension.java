/*
 * GuidelineReference subtype whose no-argument constructor fixes the type string to the androidx
 * credentials unknown-error type. The static block builds and discards one nested getDefaultImpl
 * instance.
 */
package o;

public final class getLimitedDimension extends GuidelineReference {
    static {
        new getDefaultImpl((byte) 0);
    }

    public getLimitedDimension() {
        super("androidx.credentials.TYPE_UNKNOWN_ERROR");
    }

    public static final class getDefaultImpl {
        private getDefaultImpl() {
        }

        public getDefaultImpl(byte b) {
            this();
        }
    }
}
