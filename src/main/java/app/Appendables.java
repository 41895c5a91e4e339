/*
 * Writes one element to an Appendable. It uses the mapper's result when a mapper is given, the
 * text itself for a CharSequence or null, a single char for a Character, and otherwise the
 * element's toString form.
 */
package app;

import java.io.IOException;

public class Appendables {
    public static final <T> void appendElement(Appendable appendable, T t, ValueMapper<? super T, ? extends CharSequence> transform) throws IOException {
        NullChecks.checkNotNull(appendable, "");
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(t));
        } else if (t == null || (t instanceof CharSequence)) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append((CharSequence) t.toString());
        }
    }
}
