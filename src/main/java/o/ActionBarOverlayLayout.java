/*
 * Static holder for five values fetched once, when the class initializes. Two come from
 * addFirst.Companion.getDefaultImpl(), and three come from the get, getDefaultImpl and asBinder
 * methods of getHorizontalMargin.onTransact. Each accessor returns its cached field instead of
 * fetching again.
 */
package o;

public final class ActionBarOverlayLayout {
    public static final ActionBarOverlayLayout INSTANCE = new ActionBarOverlayLayout();
    private static final getNextChainMember asBinder = addFirst.Companion.getDefaultImpl();
    private static final getNextChainMember getDefaultImpl = addFirst.Companion.getDefaultImpl();
    private static final getHorizontalMargin onTransact = getHorizontalMargin.onTransact.get();
    private static final getHorizontalMargin asInterface = getHorizontalMargin.onTransact.getDefaultImpl();
    private static final getHorizontalMargin thirdParams = getHorizontalMargin.onTransact.asBinder();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ActionBarOverlayLayout() {
    }

    /**
     * Accessor and field names don't line up: onTransact() returns the field asBinder, and
     * asInterface() returns the field onTransact.
     */
    public static getNextChainMember onTransact() {
        return asBinder;
    }

    public static getNextChainMember asBinder() {
        return getDefaultImpl;
    }

    public static getHorizontalMargin asInterface() {
        return onTransact;
    }

    public static getHorizontalMargin getDefaultImpl() {
        return asInterface;
    }

    public static getHorizontalMargin getThirdParams() {
        return thirdParams;
    }
}
