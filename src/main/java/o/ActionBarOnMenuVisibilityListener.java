package o;

public abstract class ActionBarOnMenuVisibilityListener {
    public abstract int asBinder();

    public abstract void asBinder(int i, float f);

    public abstract float asInterface(int i);

    public abstract void asInterface();

    public abstract ActionBarOnMenuVisibilityListener onTransact();

    private ActionBarOnMenuVisibilityListener() {
    }

    /**
     * The byte is ignored; this constructor only gives subclasses an accessible way to call the
     * private one.
     */
    public ActionBarOnMenuVisibilityListener(byte b) {
        this();
    }
}
