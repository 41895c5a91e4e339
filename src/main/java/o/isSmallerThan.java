/*
 * Immutable holder for a url string that implements setDensity.asInterface. Two instances are
 * equal when accessgetBookshelfViewModel.onTransact accepts their urls, and hashCode uses the
 * string's own hash.
 */
package o;

@BookPositionCreator
public final class isSmallerThan implements setDensity.asInterface {
    public final String url;

    public isSmallerThan(String str) {
        this.url = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof isSmallerThan)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact((Object) this.url, (Object) ((isSmallerThan) obj).url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null url makes this throw NullPointerException.
        return this.url.hashCode();
    }

    public final String toString() {
        return "UrlAnnotation(url=" + this.url + ')';
    }
}
