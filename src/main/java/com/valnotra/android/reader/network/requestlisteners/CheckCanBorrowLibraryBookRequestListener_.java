/*
 * Factory subclass that supplies prefs, the Android context and both REST clients to
 * CheckCanBorrowLibraryBookRequestListener, then builds its handler through afterInject().
 */
package com.valnotra.android.reader.network.requestlisteners;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.network.restclients.CheckCanBorrowLibraryBookRestClient_;
import com.valnotra.android.reader.service.ValnoTraService;

public final class CheckCanBorrowLibraryBookRequestListener_
    extends CheckCanBorrowLibraryBookRequestListener
{

    private Context context_;
    private Object rootFragment_;

    /**
     * Both constructors run init_ at once, so an instance from either getInstance_ is fully wired
     * when it is returned.
     */
    private CheckCanBorrowLibraryBookRequestListener_(Context context) {
        context_ = context;
        init_();
    }

    private CheckCanBorrowLibraryBookRequestListener_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CheckCanBorrowLibraryBookRequestListener_ getInstance_(Context context) {
        return new CheckCanBorrowLibraryBookRequestListener_(context);
    }

    /**
     * The root fragment is only stored; the wiring is the same as in the one-argument form.
     */
    public static CheckCanBorrowLibraryBookRequestListener_ getInstance_(Context context,
                                                                         Object rootFragment) {
        return new CheckCanBorrowLibraryBookRequestListener_(context, rootFragment);
    }

    /**
     * Same setup order as the other listeners, but this class ends with afterInject() instead of
     * init(). Both REST clients must be set before afterInject() builds the handler. context is
     * assigned only when context_ is a ValnoTraService.
     */
    private void init_() {
        prefs = new ValnotraPrefs_(context_);
        if (context_ instanceof ValnoTraService) {
            context = ((ValnoTraService) context_);
        }
        restClient = new ValnotraRestClient_(context_);
        checkCanBorrowLibraryBookRestClient = new CheckCanBorrowLibraryBookRestClient_
            (context_);
        afterInject();
    }

    /**
     * Redoes the full setup for the new Context, replacing prefs, both clients and the listener
     * object. context changes only if the new Context is a ValnoTraService.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
