/*
 * Stateless singleton whose validate passes its argument and an empty string to
 * accessgetBookshelfViewModel.onTransact, then returns that same argument unchanged.
 */
package o;

final class isAttachedTo implements value {
    public static final isAttachedTo asInterface = new isAttachedTo();

    private isAttachedTo() {
    }

    @Override // o.value
    public final isDispatchNeeded validate(isDispatchNeeded isdispatchneeded) {
        accessgetBookshelfViewModel.onTransact(isdispatchneeded, "");
        return isdispatchneeded;
    }
}
