/*
 * Provides one shared showSettingsSubmenu instance for every type argument R. getInstance returns
 * a static Impl holder whose asBinder hands back INSTANCE, and both steps use unchecked casts that
 * rely on generic erasure.
 */
package o;

public final class showSettingsSubmenu<R> implements switchCurrentFragment<R> {
    static final showSettingsSubmenu<?> INSTANCE = new showSettingsSubmenu<>();
    private static final dismissWaitDialog<?> HOLDER = new Impl<>();

    public static final class Impl<R> implements dismissWaitDialog<R> {
        @Override // o.dismissWaitDialog
        public final switchCurrentFragment<R> asBinder() {
            return (switchCurrentFragment<R>) showSettingsSubmenu.INSTANCE;
        }
    }

    public static <R> dismissWaitDialog<R> getInstance() {
        return (dismissWaitDialog<R>) HOLDER;
    }
}
