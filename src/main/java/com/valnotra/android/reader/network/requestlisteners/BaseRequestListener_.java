/*
 * Builds BaseRequestListener objects whose inherited prefs, context and restClient fields come
 * from the given Context, with a new instance for every getInstance_ call and full rewiring on
 * rebind.
 */
package com.valnotra.android.reader.network.requestlisteners;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.service.ValnoTraService;

public final class BaseRequestListener_
    extends BaseRequestListener
{

    private Context context_;
    private Object rootFragment_;

    private BaseRequestListener_(Context context) {
        context_ = context;
        init_();
    }

    private BaseRequestListener_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BaseRequestListener_ getInstance_(Context context) {
        return new BaseRequestListener_(context);
    }

    public static BaseRequestListener_ getInstance_(Context context, Object rootFragment) {
        return new BaseRequestListener_(context, rootFragment);
    }

    /**
     * context is set only when the Context is a ValnoTraService and is otherwise left unchanged;
     * restClient is always a new ValnotraRestClient_, so each bind builds its own RestTemplate.
     */
    private void init_() {
        prefs = new ValnotraPrefs_(context_);
        if (context_ instanceof ValnoTraService) {
            context = ((ValnoTraService) context_);
        }
        restClient = new ValnotraRestClient_(context_);
    }

    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
