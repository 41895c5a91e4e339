/*
 * Creates ValnoTraRequestFactory objects for a Context and runs the superclass afterinject hook on
 * each one; every getInstance_ call makes a new object.
 */
package com.valnotra.android.reader.network;

import android.content.Context;

public final class ValnoTraRequestFactory_
    extends ValnoTraRequestFactory
{

    private Context context_;
    private Object rootFragment_;

    private ValnoTraRequestFactory_(Context context) {
        context_ = context;
        init_();
    }

    private ValnoTraRequestFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ValnoTraRequestFactory_ getInstance_(Context context) {
        return new ValnoTraRequestFactory_(context);
    }

    public static ValnoTraRequestFactory_ getInstance_(Context context, Object rootFragment) {
        return new ValnoTraRequestFactory_(context, rootFragment);
    }

    private void init_() {
        afterinject();
    }

    /**
     * Rebinding swaps the stored context and calls afterinject again, so that hook runs once per
     * bind, not once per object.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
