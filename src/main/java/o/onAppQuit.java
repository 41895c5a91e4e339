/*
 * Maps a Cursor to a Boolean that is true when the cursor has at least one row.
 */
package o;

import android.database.Cursor;

public final class onAppQuit implements showToast.asInterface {

    @Override
    public final Object apply(Object cursor) {
        return ((Cursor) cursor).getCount() > 0;
    }

    public onAppQuit() {
        super();
    }
}
