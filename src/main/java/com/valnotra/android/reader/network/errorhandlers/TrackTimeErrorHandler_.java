/*
 * Subclass with static factories that store the given Context, and optionally a root fragment, and
 * then run an empty init_ hook. All error recording is inherited.
 */
package com.valnotra.android.reader.network.errorhandlers;

import android.content.Context;

public final class TrackTimeErrorHandler_
    extends TrackTimeErrorHandler
{

    private Context context_;
    private Object rootFragment_;

    private TrackTimeErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    private TrackTimeErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static TrackTimeErrorHandler_ getInstance_(Context context) {
        return new TrackTimeErrorHandler_(context);
    }

    public static TrackTimeErrorHandler_ getInstance_(Context context, Object rootFragment) {
        return new TrackTimeErrorHandler_(context, rootFragment);
    }

    private void init_() {

    }

    /**
     * Swaps the stored Context and reruns init_; nothing else is rebuilt, because init_ does
     * nothing.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
