/*
 * Supplies GetUserBooksListErrorHandler instances: getInstance_ returns a new object per call with
 * the given context, and the root fragment when passed, after running the empty init_.
 */
package com.valnotra.android.reader.network.errorhandlers;

import android.content.Context;

public final class GetUserBooksListErrorHandler_
    extends GetUserBooksListErrorHandler
{

    private Context context_;
    private Object rootFragment_;

    private GetUserBooksListErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    private GetUserBooksListErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static GetUserBooksListErrorHandler_ getInstance_(Context context) {
        return new GetUserBooksListErrorHandler_(context);
    }

    public static GetUserBooksListErrorHandler_ getInstance_(Context context, Object rootFragment) {
        return new GetUserBooksListErrorHandler_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Rebinding keeps the static status and Date header from earlier responses, since only
     * context_ is changed.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
