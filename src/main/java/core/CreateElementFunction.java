/*
 * A two-argument function that casts its first argument to FactoryScope without using it and
 * builds an element from the ElementSpec.
 */
package core;

public final class CreateElementFunction implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        FactoryScope scope = (FactoryScope) obj;
        return Elements.create((ElementSpec) obj2);
    }
}
