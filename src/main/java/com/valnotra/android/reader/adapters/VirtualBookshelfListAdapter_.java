/*
 * Builds VirtualBookshelfListAdapter instances through the getInstance_ factories. Each factory
 * stores the context, and optionally a root fragment, then runs init_. init_ copies the context
 * into the injected field and calls initAdapter, so the bookshelf list is loaded as soon as the
 * adapter exists.
 */
package com.valnotra.android.reader.adapters;

import android.content.Context;

public final class VirtualBookshelfListAdapter_
        extends VirtualBookshelfListAdapter {
    
    private Context context_;
    /**
     * Stored by the second constructor; nothing shown here reads it.
     */
    private Object rootFragment_;

    private VirtualBookshelfListAdapter_(Context context) {
        super();
        context_ = context;
        init_();
    }

    private VirtualBookshelfListAdapter_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static VirtualBookshelfListAdapter_ getInstance_(Context context) {
        return new VirtualBookshelfListAdapter_(context);
    }

    public static VirtualBookshelfListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new VirtualBookshelfListAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
        initAdapter();
    }

    /**
     * Swaps the context and runs init_ again, which also calls refresh and rebuilds the bookshelf
     * list.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
