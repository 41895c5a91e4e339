/*
 * Groups a Twitter sign-in request and its reply as plain bus payloads, with no BaseRequestEvent
 * tracking. The Request carries any sender object, the Twitter token and secret, an email and a
 * birthdate. The Response tells whether it succeeded, flags birthdate and email problems
 * separately, and carries an error message, so a form can point at the faulty input.
 */
package com.valnotra.android.reader.bus.events.requests.login;

public class AuthenticationTwitterUserRequestEvent
{
    public static class Request
    {
        public final Object sender;
        public final String twToken;
        public final String twSecret;
        public final String email;
        public final String birthdate;

        public Request(Object sender, String twToken, String twSecret, String email, String birthdate)
        {
            this.sender = sender;
            this.twToken = twToken;
            this.twSecret = twSecret;
            this.email = email;
            this.birthdate = birthdate;
        }
    }

    public static class Response
    {
        public final Object sender;
        public final boolean success;
        public final boolean birthdateError;
        public final boolean emailError;
        public final String errorMsg;
        /**
         * Both the token and the secret appear in the Response as well as the Request, so the
         * receiver has the pair next to the result.
         */
        public final String twToken;
        public final String twSecret;

        public Response(Object sender, boolean success, boolean birthdateError, boolean emailError,
                        String errorMsg, String twToken, String twSecret)
        {
            this.sender = sender;
            this.success = success;
            this.birthdateError = birthdateError;
            this.emailError = emailError;
            this.errorMsg = errorMsg;
            this.twToken = twToken;
            this.twSecret = twSecret;
        }
    }

}
