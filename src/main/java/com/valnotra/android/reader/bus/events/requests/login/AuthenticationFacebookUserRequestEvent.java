/*
 * Groups a Facebook sign-in request and its reply as plain bus payloads, with no base class and no
 * timestamp matching. The Request carries the sender object, the Facebook token, an email and a
 * birthdate. The Response reports success, separate flags for birthdate and email errors, an error
 * message, and a token field, so a receiver gets the token alongside the result.
 */
package com.valnotra.android.reader.bus.events.requests.login;

public class AuthenticationFacebookUserRequestEvent
{
    public static class Request
    {
        public final Object sender;
        public final String fbToken;
        public final String email;
        public final String birthdate;

        public Request(Object sender, String fbToken, String email, String birthdate)
        {
            this.sender = sender;
            this.fbToken = fbToken;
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
        public final String fbToken;

        public Response(Object sender, boolean success, boolean birthdateError, boolean emailError, String errorMsg, String fbToken)
        {
            this.sender = sender;
            this.success = success;
            this.birthdateError = birthdateError;
            this.emailError = emailError;
            this.errorMsg = errorMsg;
            this.fbToken = fbToken;
        }
    }

}
