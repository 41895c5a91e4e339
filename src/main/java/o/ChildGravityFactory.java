/*
 * A zero-argument singleton function that returns a new getChildHorizontalGravity, built with
 * true, 0 and 2, on every call.
 */
package o;

final class ChildGravityFactory extends accessgetBookshelfp implements BookListUiConfig {
    public static final ChildGravityFactory INSTANCE = new ChildGravityFactory();

    @Override
    public final Object invoke() {
        return new getChildHorizontalGravity(true, 0, 2);
    }

    ChildGravityFactory() {
        super(0);
    }
}
