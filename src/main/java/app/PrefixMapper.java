/*
 * Mapper that puts a prefix, fixed at construction, in front of a String argument. For prefix
 * "id-" and input "7" it returns "id-7".
 */
package app;

public final class PrefixMapper implements ValueMapper {
    private String prefix;

    public PrefixMapper(String str) {
        this.prefix = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        NullChecks.checkNotNull((Object) str, "");
        return this.prefix + str;
    }
}
