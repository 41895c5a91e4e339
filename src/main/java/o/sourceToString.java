/*
 * Exception carrying a Uri and a list of sniff failures. getMessage appends the failures to the
 * superclass message only when that list is not empty.
 */
package o;

import android.net.Uri;

import java.util.List;

public final class sourceToString extends forScreeningCall {
    public final Uri uri;
    public final intListSize<getDisplay> failures;

    public sourceToString(String str, Uri uri, List<? extends getDisplay> list) {
        super(str, null, false, 1);
        this.uri = uri;
        this.failures = intListSize.asInterface(list);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        return this.failures.isEmpty() ? message : message + "\nsniff failures: " + this.failures;
    }
}
