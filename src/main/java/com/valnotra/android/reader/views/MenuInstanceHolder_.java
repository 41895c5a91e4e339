/*
 * Creates MenuInstanceHolder objects through static getInstance_ factories, recording the context
 * and, optionally, a root fragment object. Each factory call builds a new object, so each one also
 * runs the superclass registration with the bus. init_ has an empty body, so construction and
 * rebind only store fields.
 */
package com.valnotra.android.reader.views;

import android.content.Context;

public final class MenuInstanceHolder_
    extends MenuInstanceHolder
{

    private Context context_;
    private Object rootFragment_;

    private MenuInstanceHolder_(Context context) {
        super(context);
        this.context_ = context;
        init_();
    }

    private MenuInstanceHolder_(Context context, Object rootFragment) {
        super(context);
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    /**
     * No caching: every call returns a fresh holder.
     */
    public static MenuInstanceHolder_ getInstance_(Context context) {
        return new MenuInstanceHolder_(context);
    }

    public static MenuInstanceHolder_ getInstance_(Context context, Object rootFragment) {
        return new MenuInstanceHolder_(context, rootFragment);
    }

    /**
     * Only swaps the stored context; the superclass constructor, and so the bus registration, does
     * not run again.
     */
    public final void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    private void init_() {
    }

}
