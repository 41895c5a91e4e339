/*
 * Builds a short identity label for any object: its class name, an '@', then its identity hash
 * code in hexadecimal.
 */
package o;

import java.util.Arrays;

public final class IdentityStrings {
    public static final String describe(final Object obj) {
        // Anonymous classes have no simple name, so their binary name is used instead.
        final String qualifiedName = obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName();
        final StringBuilder sb = new StringBuilder();
        sb.append(qualifiedName);
        sb.append('@');
        final StringCompanion fqName = StringCompanion.INSTANCE;
        // The %07x format left-pads with zeros, so hash 255 prints as 00000ff.
        final String format = String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1));
        sb.append(format);
        return sb.toString();
    }
}
