/*
 * Creates ValnotraUploadRequestFactory objects through getInstance_, a new one per call storing
 * the given context and, when passed, a root fragment. Construction ends by calling the parent's
 * afterinject hook.
 */
package com.valnotra.android.reader.network;

import android.content.Context;

public final class ValnotraUploadRequestFactory_
    extends ValnotraUploadRequestFactory
{

    private Context context_;
    private Object rootFragment_;

    private ValnotraUploadRequestFactory_(Context context) {
        context_ = context;
        init_();
    }

    private ValnotraUploadRequestFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ValnotraUploadRequestFactory_ getInstance_(Context context) {
        return new ValnotraUploadRequestFactory_(context);
    }

    public static ValnotraUploadRequestFactory_ getInstance_(Context context, Object rootFragment) {
        return new ValnotraUploadRequestFactory_(context, rootFragment);
    }

    private void init_() {
        afterinject();
    }

    /**
     * Replaces the context and calls afterinject again, so whatever that hook sets up is redone on
     * each rebind.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
