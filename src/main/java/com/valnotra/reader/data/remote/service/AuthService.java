/*
 * Retrofit declarations for sign-in, sign-up, token refresh and social-account calls, each
 * returning a Deferred AuthResponse. Every path starts with a slash, so Retrofit resolves it from
 * the host root of the base URL, not beneath any path the base URL carries.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.model.request.FacebookAuthRequest;
import com.valnotra.reader.domain.model.request.GoogleAuthRequest;
import com.valnotra.reader.domain.model.request.UpdateTokenRequest;
import com.valnotra.reader.domain.model.response.AuthResponse;

import kotlinx.coroutines.Deferred;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {
    @POST(
   value = "/api/v3/auth.json"
)
    Deferred<AuthResponse> loginAsync(@Body AuthRequest body);

    @POST(
   value = "/api/user/auth/google"
)
    Deferred<AuthResponse> googleLoginAsync(@Body GoogleAuthRequest body);

    @POST(
   value = "/api/v3/auth/facebook"
)
    Deferred<AuthResponse> facebookLoginAsync(@Body FacebookAuthRequest body);

    @POST(
   value = "/api/v3/signup"
)
    Deferred<AuthResponse> registrationAsync(@Body AuthRequest body);

    /**
     * The address is sent as the email query parameter rather than in a body.
     */
    @GET(
   value = "/api/v3/auth/challenge"
)
    Deferred<AuthResponse> loginTypeAsync(@Query("email") String email);

    @POST(
   value = "/api/v3/auth/token"
)
    Deferred<AuthResponse> updateTokenAsync(@Body UpdateTokenRequest body);

    /**
     * POST with no body, so Retrofit sends an empty request.
     */
    @POST(
   value = "/api/v1/profile/facebook/disconnect"
)
    Deferred<AuthResponse> facebookDisconnectAsync();
}
