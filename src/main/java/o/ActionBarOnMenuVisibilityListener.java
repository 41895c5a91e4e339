package o;

public abstract class ActionBarOnMenuVisibilityListener {
    public abstract int size();

    public abstract void set(int i, float f);

    public abstract float get(int i);

    public abstract void reset();

    public abstract ActionBarOnMenuVisibilityListener newVector();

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
