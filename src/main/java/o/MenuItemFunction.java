/*
 * Returns MenuSpecs.create() on each call; the argument must be a Group or null, or the cast
 * throws.
 */
package o;

public final class MenuItemFunction implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        Group group = (Group) p1;
        return MenuSpecs.create();
    }

}
