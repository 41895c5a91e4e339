/*
 * Creates BuyBookErrorHandler instances through getInstance_, a new object per call that keeps the
 * passed context and, in the two-argument form, a root fragment; init_ has no body.
 */
package com.valnotra.android.reader.network.errorhandlers;

import android.content.Context;

public final class BuyBookErrorHandler_
    extends BuyBookErrorHandler
{

    private Context context_;
    private Object rootFragment_;

    private BuyBookErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    private BuyBookErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BuyBookErrorHandler_ getInstance_(Context context) {
        return new BuyBookErrorHandler_(context);
    }

    public static BuyBookErrorHandler_ getInstance_(Context context, Object rootFragment) {
        return new BuyBookErrorHandler_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Points an existing handler at another context; the empty init_ adds no further work.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
