/*
 * Mapper that requires a String argument and returns it unchanged after the null check.
 */
package app;

public final class IdentityMapper implements ValueMapper {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        NullChecks.checkNotNull((Object) str, "");
        return str;
    }
}
