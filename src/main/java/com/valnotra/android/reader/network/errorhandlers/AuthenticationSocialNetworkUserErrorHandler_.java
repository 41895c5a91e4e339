/*
 * Creates AuthenticationSocialNetworkUserErrorHandler objects tied to a Context; every
 * getInstance_ call returns a new instance, and no superclass field is set here.
 */
package com.valnotra.android.reader.network.errorhandlers;

import android.content.Context;

public final class AuthenticationSocialNetworkUserErrorHandler_
    extends AuthenticationSocialNetworkUserErrorHandler
{

    private Context context_;
    private Object rootFragment_;

    private AuthenticationSocialNetworkUserErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    private AuthenticationSocialNetworkUserErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static AuthenticationSocialNetworkUserErrorHandler_ getInstance_(Context context) {
        return new AuthenticationSocialNetworkUserErrorHandler_(context);
    }

    public static AuthenticationSocialNetworkUserErrorHandler_ getInstance_(Context context, Object rootFragment) {
        return new AuthenticationSocialNetworkUserErrorHandler_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Because init_ assigns nothing, rebinding only replaces the stored context and leaves the
     * inherited handler state as it was.
     */
    public final void rebind(Context context) {
        context_ = context;
        init_();
    }

}
