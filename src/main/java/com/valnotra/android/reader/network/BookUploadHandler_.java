/*
 * Builds BookUploadHandler objects bound to an Android Context: each getInstance_ call creates a
 * new instance, and its init_ sets up preferences, the service reference and the REST client, then
 * calls afterInject to register the listeners.
 */
package com.valnotra.android.reader.network;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.network.restclients.MyRestClient_;
import com.valnotra.android.reader.service.ValnoTraService;

public final class BookUploadHandler_
    extends BookUploadHandler
{

    private Context context_;
    private Object rootFragment_;

    private BookUploadHandler_(Context context) {
        this.context_ = context;
        init_();
    }

    private BookUploadHandler_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    public static BookUploadHandler_ getInstance_(Context context) {
        return new BookUploadHandler_(context);
    }

    public static BookUploadHandler_ getInstance_(Context context, Object rootFragment) {
        return new BookUploadHandler_(context, rootFragment);
    }

    /**
     * mPrefs, mContext and myRestClient are set before afterInject, because the listeners it
     * registers use them.
     */
    private void init_() {
        mPrefs = new ValnotraPrefs_(context_);
        // mContext is only set when the context is the service itself
        if (context_ instanceof ValnoTraService) {
            mContext = ((ValnoTraService) context_);
        }
        myRestClient = new MyRestClient_(context_);
        afterInject();
    }

    /**
     * Swaps the context and reruns init_, which builds new prefs and a new REST client and calls
     * afterInject again, registering a fresh set of listeners.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
