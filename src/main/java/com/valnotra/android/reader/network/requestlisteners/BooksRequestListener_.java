package com.valnotra.android.reader.network.requestlisteners;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.network.restclients.BooksRestClient_;
import com.valnotra.android.reader.service.ValnoTraService;

public final class BooksRequestListener_
    extends BooksRequestListener
{

    private Context context_;
    private Object rootFragment_;

    private BooksRequestListener_(Context context) {
        context_ = context;
        init_();
    }

    private BooksRequestListener_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BooksRequestListener_ getInstance_(Context context) {
        return new BooksRequestListener_(context);
    }

    public static BooksRequestListener_ getInstance_(Context context, Object rootFragment) {
        return new BooksRequestListener_(context, rootFragment);
    }

    /**
     * Order matters. prefs, context and the REST clients are set before init(), and the handlers
     * built there use those fields. context is assigned only when context_ is a ValnoTraService;
     * otherwise it is left as it was.
     */
    private void init_() {
        prefs = new ValnotraPrefs_(context_);
        if (context_ instanceof ValnoTraService) {
            context = ((ValnoTraService) context_);
        }
        restClient = new ValnotraRestClient_(context_);
        booksRestClient = new BooksRestClient_(context_);
        init();
    }

    /**
     * Reruns the whole setup. This builds new prefs and REST clients and replaces listener with a
     * new object.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
