/*
 * Subclass that builds GetBookReadingPositionErrorHandler objects through static getInstance_
 * methods. Every call gives a new instance holding the supplied context, plus a root fragment in
 * the two-argument case, and calls the empty init_.
 */
package com.valnotra.android.reader.network.errorhandlers;

import android.content.Context;

public final class GetBookReadingPositionErrorHandler_
    extends GetBookReadingPositionErrorHandler
{

    private Context context_;
    private Object rootFragment_;

    private GetBookReadingPositionErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    private GetBookReadingPositionErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static GetBookReadingPositionErrorHandler_ getInstance_(Context context) {
        return new GetBookReadingPositionErrorHandler_(context);
    }

    public static GetBookReadingPositionErrorHandler_ getInstance_(Context context, Object rootFragment) {
        return new GetBookReadingPositionErrorHandler_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Changes only the held context; init_ has nothing to redo.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
