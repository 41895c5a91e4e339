/*
 * Holds a shared root Flow value created once at class load, plus a helper that returns a node's
 * owner and reports an error when the node has none.
 */
package o;

public final class getVerticalMargins {
    private static final Flow instance = access1600.onTransact();

    public static final Flow getRootOwner() {
        return instance;
    }

    public static final setBackInvokedCallbackEnabled requireOwner(getChildHorizontalGravity node) {
        setBackInvokedCallbackEnabled owner = node.getOnBackPressedInput();
        if (owner != null) {
            return owner;
        }
        SearchView6.e1("LayoutNode should be attached to an owner");
        throw new getMinColumns();
    }
}
