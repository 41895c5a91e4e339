/*
 * Specializes BaseRequestEvent for an app update check. The tracker takes an optional resend
 * listener, the Request carries only the sender class, and the Response adds build, recommended
 * and required version numbers plus a check result. handleResponse accepts a Response only when
 * both its sender and its sentTS equal the pending request's.
 */
package com.valnotra.android.reader.bus.events.requests;

import com.valnotra.android.reader.Constants;

public class GetAppUpdateInformationRequestEvent extends BaseRequestEvent
{

    public GetAppUpdateInformationRequestEvent(OnResendRequestListener listener)
    {
        super(listener);
    }

    public static class Request extends BaseRequestEvent.Request
    {
        public Request(Class<?> sender)
        {
            super(sender);
        }
    }

    public static class Response extends BaseRequestEvent.Response
    {
        public final int buildVersion;
        public final int recommendedVersion;
        public final int requiredVersion;
        public final Constants.UPDATE_CHECK_RESULT checkResult;

        /**
         * The timestamp argument becomes the base sentTS that handleResponse compares, so the
         * responder must pass the request's sentTS here.
         */
        public Response(Class<?> sender, int buildVersion, int recommendedVersion,
                        int requiredVersion, Constants.UPDATE_CHECK_RESULT checkResult, long timestamp)
        {
            super(sender, timestamp);
            this.buildVersion = buildVersion;
            this.recommendedVersion = recommendedVersion;
            this.requiredVersion = requiredVersion;
            this.checkResult = checkResult;
        }
    }
}
