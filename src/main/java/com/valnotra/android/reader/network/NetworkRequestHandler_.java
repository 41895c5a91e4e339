/*
 * Builds NetworkRequestHandler objects tied to an Android Context and fills their inherited fields
 * with preferences, the service reference and three REST clients before calling afterInject. Every
 * getInstance_ call creates a new object, and nothing is cached between calls. rebind repeats the
 * same wiring for another context and replaces every client.
 */
package com.valnotra.android.reader.network;

import android.content.Context;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.network.restclients.AuthenticationSocialNetworkUserRestClient_;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.network.restclients.RedeemCouponRestClient_;
import com.valnotra.android.reader.service.ValnoTraService;

public final class NetworkRequestHandler_
    extends NetworkRequestHandler
{

    private Context context_;
    private Object rootFragment_;

    private NetworkRequestHandler_(Context context) {
        context_ = context;
        init_();
    }

    private NetworkRequestHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static NetworkRequestHandler_ getInstance_(Context context) {
        return new NetworkRequestHandler_(context);
    }

    public static NetworkRequestHandler_ getInstance_(Context context, Object rootFragment) {
        return new NetworkRequestHandler_(context, rootFragment);
    }

    /**
     * Every inherited field is set before afterInject runs, so that hook can use them. mContext is
     * assigned only for a ValnoTraService; any other context leaves its previous value, which
     * after rebind may be the earlier service.
     */
    private void init_() {
        mPrefs = new ValnotraPrefs_(context_);
        if (context_ instanceof ValnoTraService) {
            mContext = ((ValnoTraService) context_);
        }
        mRestClient = new ValnotraRestClient_(context_);
        redeemCouponRestClient = new RedeemCouponRestClient_(context_);
        authenticationSocialNetworkRestClient = new AuthenticationSocialNetworkUserRestClient_(context_);
        afterInject();
    }

    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
