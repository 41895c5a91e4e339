package o;

/**
 * Fields are set once in the constructor. Accessor names differ from field names: onTransact()
 * returns asBinder, and asInterface() returns onTransact.
 */
public final class ActionMenuView {
    private final int asBinder;
    private final Object asInterface;
    private final int onTransact;
    private final int getDefaultImpl;
    private final int extra;

    public ActionMenuView(int asBinder, Object asInterface, int onTransact, int getDefaultImpl, int extra) {
        this.asBinder = asBinder;
        this.asInterface = asInterface;
        this.onTransact = onTransact;
        this.getDefaultImpl = getDefaultImpl;
        this.extra = extra;
    }

    public final int onTransact() {
        return this.asBinder;
    }

    public final Object getPayload() {
        return this.asInterface;
    }

    public final int asInterface() {
        return this.onTransact;
    }

    public final int getDefaultImpl() {
        return this.getDefaultImpl;
    }
}
