package com.valnotra.android.reader.bus.events.requests;

import com.valnotra.android.reader.Constants;

/**
 * Carries an app update check over the bus without BaseRequestEvent's timestamp matching. The
 * Request holds any sender object and a purpose code. The Response echoes both back together with
 * the version numbers, check result and a success flag, so a receiver can pick out its own answer
 * by sender and choose its next step by purpose.
 */
public class GetAppUpdateInformationRequestEvent2
{
    /**
     * These are purpose codes passed in a Request and echoed in a Response; nothing in this class
     * checks them.
     */
    public static final int REQUEST_PURPOSE_NONE = 0;
    public static final int REQUEST_PURPOSE_PROCEED_WORK = 1;


    /**
     * @param purpose one of the REQUEST_PURPOSE_ constants
     */
    public static class Request
    {
        public final Object sender;
        public final int purpose;

        public Request(Object sender, int purpose)
        {
            this.sender = sender;
            this.purpose = purpose;
        }
    }

    public static class Response
    {
        public final Object sender;
        /**
         * Unlike every other field here, success is not final and may be changed after
         * construction.
         */
        public boolean success; // was req completed successfully
        public final int buildVersion;
        public final int recommendedVersion;
        public final int requiredVersion;
        public final Constants.UPDATE_CHECK_RESULT checkResult;
        public final int purpose;

        public Response(Object sender, boolean success, int buildVersion, int recommendedVersion,
                        int requiredVersion, Constants.UPDATE_CHECK_RESULT checkResult, int purpose)
        {
            this.sender = sender;
            this.success = success;
            this.buildVersion = buildVersion;
            this.recommendedVersion = recommendedVersion;
            this.requiredVersion = requiredVersion;
            this.checkResult = checkResult;
            this.purpose = purpose;
        }
    }
}
