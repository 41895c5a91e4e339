/*
 * Holds a mutable list of Uris that starts empty, built through an injectable constructor.
 */
package app;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookUris {
    public final List<Uri> uris = new ArrayList();

    @Inject
    public BookUris() {
    }
}
