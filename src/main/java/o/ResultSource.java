/*
 * Defines a supplier of a generic result, plus a small holder for one Uri.
 */
package o;

import android.net.Uri;

public interface ResultSource {
    GenericResult<?> getResult();

    public static final class UriHolder {
        public final Uri uri;

        public UriHolder(Uri uri) {
            this.uri = uri;
        }
    }
}
