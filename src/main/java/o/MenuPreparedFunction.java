/*
 * A two-argument function that casts its first argument to Integer but ignores it, and returns
 * MenuActions.prepare for the stored host and the second argument.
 */
package o;

public final class MenuPreparedFunction implements TwoArgFunction {
    public final MenuHost owner;

    public MenuPreparedFunction(MenuHost owner) {
        this.owner = owner;
    }

    @Override // o.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        MenuHost owner = this.owner;
        Integer position = (Integer) obj;
        return MenuActions.prepare(owner, obj2);
    }
}
