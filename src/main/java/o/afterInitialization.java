/*
 * Supplies a fixed transport-events name string. SingletonHolder creates the single instance
 * lazily, on first access to the holder class.
 */
package o;

public final class afterInitialization implements RedeemCouponCodeEvent<String> {

    public static final class SingletonHolder {
        public static final afterInitialization instance = new afterInitialization();
    }

    @Override
    public final String get() {
        return "com.google.android.datatransport.events";
    }
}
