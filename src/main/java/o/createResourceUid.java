/*
 * Builds the next addCommand.e1 from the given one, keeping its other fields and passing false as
 * the third argument.
 */
package o;

public final class createResourceUid implements getFirstInstalledVersion {
    @Override // o.getFirstInstalledVersion
    public final Object apply(Object obj) {
        addCommand.e1 state = (addCommand.e1) obj;
        int first = state.asBinder;
        // Advance by one, capped at the upper bound.
        int next = state.getDefaultImpl < state.asInterface ? state.getDefaultImpl + 1 : state.asInterface;
        // For example, with a bound of 5, a value of 3 becomes 4, 5 stays 5, and 7 drops to 5.
        return new addCommand.e1(first, next, false, state.onTransact, state.asInterface);
    }
}
