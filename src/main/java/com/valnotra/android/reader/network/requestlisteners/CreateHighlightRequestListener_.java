/*
 * Builds a ready CreateHighlightRequestListener from an Android Context. Each constructor stores
 * the context and calls init_, which fills the inherited prefs, context and restClient fields and
 * then calls afterInject. rebind swaps in another Context and reruns the same set-up, which
 * produces new prefs, a new client and a new subscriber.
 */
package com.valnotra.android.reader.network.requestlisteners;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.service.ValnoTraService;

public final class CreateHighlightRequestListener_
        extends CreateHighlightRequestListener
{

    private Context context_;
    private Object rootFragment_;

    private CreateHighlightRequestListener_(Context context) {
            context_ = context;
            init_();
    }

    private CreateHighlightRequestListener_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
    }

    /**
     * Each call returns a new instance, and nothing is shared between results.
     */
    public static CreateHighlightRequestListener_ getInstance_(Context context) {
        return new CreateHighlightRequestListener_(context);
    }

    public static CreateHighlightRequestListener_ getInstance_(Context context, Object rootFragment) {
        return new CreateHighlightRequestListener_(context, rootFragment);
    }

    private void init_() {
        prefs = new ValnotraPrefs_(context_);
        // Only a ValnoTraService is stored as context. On rebind with any other Context type,
        // the service stored earlier stays in place.
        if (context_ instanceof ValnoTraService) {
            context = ((ValnoTraService) context_);
        } else {
            // not a ValnoTraService, so the root context stays unset
            context_.getClass();
        }
        // restClient gets the raw context_ whatever its type, unlike the context field above.
        restClient = new ValnotraRestClient_(context_);
        // afterInject runs after the fields are filled, so the subscriber it builds finds them set
        // from its first event.
        afterInject();
    }

    /**
     * The earlier subscriber object is replaced in the listener field, not updated in place.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
