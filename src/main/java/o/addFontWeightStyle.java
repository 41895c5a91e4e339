package o;

/**
 * Two members: a boolean query and a no-argument action.
 */
public interface addFontWeightStyle {
    boolean asInterface();

    void onTransact();
}
