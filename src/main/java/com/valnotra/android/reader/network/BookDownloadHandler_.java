package com.valnotra.android.reader.network;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.service.ValnoTraService;

/**
 * Built only through getInstance_, which returns a new instance on each call.
 */
public final class BookDownloadHandler_
    extends BookDownloadHandler
{

    private Context context_;
    private Object rootFragment_;

    private BookDownloadHandler_(Context context) {
        context_ = context;
        init_();
    }

    private BookDownloadHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BookDownloadHandler_ getInstance_(Context context) {
        return new BookDownloadHandler_(context);
    }

    public static BookDownloadHandler_ getInstance_(Context context, Object rootFragment) {
        return new BookDownloadHandler_(context, rootFragment);
    }

    /**
     * mPrefs is set before afterInject so the hook can use it. mContext is set only for a
     * ValnoTraService context; any other context leaves its earlier value in place.
     */
    private void init_() {
        mPrefs = new ValnotraPrefs_(context_);
        if (context_ instanceof ValnoTraService) {
            mContext = ((ValnoTraService) context_);
        }
        afterInject();
    }

    /**
     * Swaps the context and reruns init_, so prefs are rebuilt and afterInject runs again.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
