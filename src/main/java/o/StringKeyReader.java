/*
 * Resolves a key by casting the target to ValueCache and returning its lookup; a target of another
 * type throws ClassCastException.
 */
package o;

public final class StringKeyReader implements ValueResolvers.Reader
{
    public final String name;

    @Override
    public final Object resolve(final ResolverTarget resolverTarget, final ResolverKeys.Key key, final int n) {
        return ((ValueCache)resolverTarget).lookup(key);
    }

    public StringKeyReader(final String s) {
        this.name = s;
    }
}
