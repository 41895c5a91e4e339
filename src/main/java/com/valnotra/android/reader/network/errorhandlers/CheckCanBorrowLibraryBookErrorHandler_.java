/*
 * Produces CheckCanBorrowLibraryBookErrorHandler objects: both getInstance_ overloads construct a
 * fresh instance and store the context, the second also the root fragment, before calling the
 * empty init_.
 */
package com.valnotra.android.reader.network.errorhandlers;

import android.content.Context;

public final class CheckCanBorrowLibraryBookErrorHandler_
    extends CheckCanBorrowLibraryBookErrorHandler
{

    private Context context_;
    private Object rootFragment_;

    private CheckCanBorrowLibraryBookErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    private CheckCanBorrowLibraryBookErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CheckCanBorrowLibraryBookErrorHandler_ getInstance_(Context context) {
        return new CheckCanBorrowLibraryBookErrorHandler_(context);
    }

    public static CheckCanBorrowLibraryBookErrorHandler_ getInstance_(Context context, Object rootFragment) {
        return new CheckCanBorrowLibraryBookErrorHandler_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Swaps the context on this instance; the shared static status and error values stay as they
     * were.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
