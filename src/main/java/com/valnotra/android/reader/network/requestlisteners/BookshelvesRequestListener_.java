/*
 * Factory subclass that wires prefs, the Android context, the base REST client and the bookshelves
 * client into BookshelvesRequestListener, then calls init() to build its handler.
 */
package com.valnotra.android.reader.network.requestlisteners;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.network.restclients.BookshelvesRestClient_;
import com.valnotra.android.reader.service.ValnoTraService;

public final class BookshelvesRequestListener_
    extends BookshelvesRequestListener
{

    private Context context_;
    private Object rootFragment_;

    private BookshelvesRequestListener_(Context context) {
        context_ = context;
        init_();
    }

    private BookshelvesRequestListener_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BookshelvesRequestListener_ getInstance_(Context context) {
        return new BookshelvesRequestListener_(context);
    }

    public static BookshelvesRequestListener_ getInstance_(Context context, Object rootFragment) {
        return new BookshelvesRequestListener_(context, rootFragment);
    }

    /**
     * Order matters: the clients must exist before init(), because the handler reads them. context
     * is set only when context_ is a ValnoTraService; otherwise it keeps its earlier value.
     */
    private void init_() {
        prefs = new ValnotraPrefs_(context_);
        if (context_ instanceof ValnoTraService) {
            context = ((ValnoTraService) context_);
        }
        restClient = new ValnotraRestClient_(context_);
        bookshelvesRestClient = new BookshelvesRestClient_(context_);
        init();
    }

    /**
     * Reruns the whole setup, so prefs, both clients and the listener object are rebuilt for the
     * new Context.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
