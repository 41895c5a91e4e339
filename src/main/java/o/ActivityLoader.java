/*
 * A Function1 predicate that takes an ActivityState and returns whether its state field equals the
 * presenter captured at construction.
 */
package o;

public final class ActivityLoader implements Function1 {
    public final Presenter presenter;

    public ActivityLoader(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return Intrinsics.areEqual(((ActivityState) obj).state, this.presenter);
    }
}
