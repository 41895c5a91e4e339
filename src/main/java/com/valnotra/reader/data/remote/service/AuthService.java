package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.model.request.FacebookAuthRequest;
import com.valnotra.reader.domain.model.request.GoogleAuthRequest;
import com.valnotra.reader.domain.model.request.UpdateTokenRequest;
import com.valnotra.reader.domain.model.response.AuthResponse;

import o.AsyncCall;
import o.Body;
import o.GetEndpoint;
import o.PostEndpoint;
import o.Query;

/**
 * Authentication endpoints. The paths mix /api/v3, /api/v1 and /api/user prefixes rather than
 * sharing one base, so each must be edited on its own.
 */
public interface AuthService {
    @PostEndpoint(
   value = "/api/v3/auth.json"
)
    AsyncCall<AuthResponse> loginAsync(@Body AuthRequest body);

    @PostEndpoint(
   value = "/api/user/auth/google"
)
    AsyncCall<AuthResponse> googleLoginAsync(@Body GoogleAuthRequest body);

    @PostEndpoint(
   value = "/api/v3/auth/facebook"
)
    AsyncCall<AuthResponse> facebookLoginAsync(@Body FacebookAuthRequest body);

    /**
     * Sign-up sends the same AuthRequest body type as email login.
     */
    @PostEndpoint(
   value = "/api/v3/signup"
)
    AsyncCall<AuthResponse> registrationAsync(@Body AuthRequest body);

    /**
     * The only GET here: the email travels in the query string, not a body.
     */
    @GetEndpoint(
   value = "/api/v3/auth/challenge"
)
    AsyncCall<AuthResponse> loginTypeAsync(@Query("email") String email);

    @PostEndpoint(
   value = "/api/v3/auth/token"
)
    AsyncCall<AuthResponse> updateTokenAsync(@Body UpdateTokenRequest body);

    /**
     * Takes no arguments but returns AuthResponse, like the login calls.
     */
    @PostEndpoint(
   value = "/api/v1/profile/facebook/disconnect"
)
    AsyncCall<AuthResponse> facebookDisconnectAsync();
}
