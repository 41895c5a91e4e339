package o;

final class ActionMenuPresenterOverflowPopup {
    public static final Companion asInterface = new Companion((byte) 0);
    /**
     * The three kinds use raw values 0, 1 and 2. fromRaw returns its argument unchanged.
     */
    private static final int asBinder = fromRaw(0);
    private static final int KindSecond = fromRaw(1);
    private static final int getDefaultImpl = fromRaw(2);
    private int raw;

    /**
     * Companion getters forward to the static accessors: getKindFirst gives 0, asInterface gives
     * 1, onTransact gives 2.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static int getKindFirst() {
            return ActionMenuPresenterOverflowPopup.getKindFirst();
        }

        public static int asInterface() {
            return ActionMenuPresenterOverflowPopup.onTransact();
        }

        public static int onTransact() {
            return ActionMenuPresenterOverflowPopup.asBinder();
        }
    }

    private static boolean onTransact(int i, Object obj) {
        // Equal only to another instance with the same raw value. Other types, including null, are
        // unequal.
        return (obj instanceof ActionMenuPresenterOverflowPopup) && i == ((ActionMenuPresenterOverflowPopup) obj).getDefaultImpl();
    }

    private static String asBinder(int i) {
        // For example, raw 2 prints as GroupKind(value=2).
        return "GroupKind(value=" + i + ')';
    }

    private static int getDefaultImpl(int i) {
        return Integer.hashCode(i);
    }

    public static final int getKindFirst() {
        return asBinder;
    }

    public static final int onTransact() {
        return KindSecond;
    }

    public static final int asBinder() {
        return getDefaultImpl;
    }

    private static int fromRaw(int i) {
        return i;
    }

    private int getDefaultImpl() {
        return this.raw;
    }

    @Override
    public final String toString() {
        return asBinder(this.raw);
    }

    @Override
    public final int hashCode() {
        return getDefaultImpl(this.raw);
    }

    @Override
    public final boolean equals(Object obj) {
        return onTransact(this.raw, obj);
    }
}
