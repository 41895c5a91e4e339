/*
 * A one-argument function that casts its argument to a registry entry, then returns
 * DefaultValues.get() regardless.
 */
package core;

public final class DefaultValueFunction implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        Registry.Entry entry = (Registry.Entry) obj;
        return DefaultValues.get();
    }
}
