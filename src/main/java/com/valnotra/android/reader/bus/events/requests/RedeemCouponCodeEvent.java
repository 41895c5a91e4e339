/*
 * Ties coupon-code redemption to BaseRequestEvent's tracking. The Request stores the code through
 * ValnotraUtils.getStringClone. The Response returns a success flag and a message together with
 * the sentTS that handleResponse compares against the pending request, so a responder must echo
 * the request's sentTS.
 */
package com.valnotra.android.reader.bus.events.requests;

import com.valnotra.android.reader.utils.ValnotraUtils;

public class RedeemCouponCodeEvent extends BaseRequestEvent
{
    public RedeemCouponCodeEvent(OnResendRequestListener listener)
    {
        super(listener);
    }

    static public class Request extends BaseRequestEvent.Request
    {
        public final String code;

        public Request(Class<?> sender, String code)
        {
            super(sender);
            this.code = ValnotraUtils.getStringClone(code);
        }
    }

    static public class Response extends BaseRequestEvent.Response
    {
        public final boolean success;
        public final String message;

        public Response(Class<?> sender, boolean success, String message, long sentTS)
        {
            super(sender, sentTS);
            this.success = success;
            this.message = message;
        }
    }

}
