/*
 * BundleMeasure whose constructor rejects a null type or bundle and throws
 * IllegalArgumentException when the type string is empty.
 */
package o;

import android.os.Bundle;

public class TypedBundleMeasure extends BundleMeasure
{
    public TypedBundleMeasure(final String s, final Bundle bundle) {
        super(s, bundle);
        // These checks run only after the superclass constructor has already received both
        // arguments.
        RuntimeChecks.checkNotNull((Object)s, "");
        RuntimeChecks.checkNotNull((Object)bundle, "");
        if (s.length() > 0) {
            return;
        }
        throw new IllegalArgumentException("type should not be empty".toString());
    }
}
