/*
 * Forwards each sign-in, registration and token call to the injected AuthService and hands back
 * the service's Deferred unchanged, so callers await the response themselves. Nothing is cached,
 * and the only state is the service reference set in the constructor. Request arguments are
 * null-checked on entry, so a null argument fails in this class before the service is reached.
 */
package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.AuthService;
import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.model.request.FacebookAuthRequest;
import com.valnotra.reader.domain.model.request.GoogleAuthRequest;
import com.valnotra.reader.domain.model.request.UpdateTokenRequest;
import com.valnotra.reader.domain.model.response.AuthResponse;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDatasource {
    private final AuthService authService;

    /**
     * The service goes through the null check before it is stored, the same step each request argument
     * gets below.
     */
    public AuthDatasource(AuthService authService) {
        Intrinsics.checkNotNullParameter(authService, "");
        this.authService = authService;
    }

    /**
     * Only the email string goes to the service; every other field of authRequest is dropped by
     * this call.
     */
    public final Deferred<AuthResponse> loginTypeAsync(AuthRequest authRequest) {
        Intrinsics.checkNotNullParameter(authRequest, "");
        AuthService authService = this.authService;
        String email = authRequest.getEmail();
        // The extracted email passes through the null check as well, separately from the request that
        // holds it.
        Intrinsics.checkNotNull(email);
        return authService.loginTypeAsync(email);
    }

    /**
     * Unlike loginTypeAsync, the whole request object is passed on.
     */
    public final Deferred<AuthResponse> loginAsync(AuthRequest authRequest) {
        Intrinsics.checkNotNullParameter(authRequest, "");
        return this.authService.loginAsync(authRequest);
    }

    public final Deferred<AuthResponse> facebookLoginAsync(FacebookAuthRequest facebookAuthRequest) {
        Intrinsics.checkNotNullParameter(facebookAuthRequest, "");
        return this.authService.facebookLoginAsync(facebookAuthRequest);
    }

    /**
     * Takes no argument, so there is nothing to check before the service call.
     */
    public final Deferred<AuthResponse> facebookDisconnectAsync() {
        return this.authService.facebookDisconnectAsync();
    }

    public final Deferred<AuthResponse> googleLoginAsync(GoogleAuthRequest googleAuthRequest) {
        Intrinsics.checkNotNullParameter(googleAuthRequest, "");
        return this.authService.googleLoginAsync(googleAuthRequest);
    }

    /**
     * Registration uses the same AuthRequest type as loginAsync; the two differ only in which
     * service method receives it.
     */
    public final Deferred<AuthResponse> registrationAsync(AuthRequest authRequest) {
        Intrinsics.checkNotNullParameter(authRequest, "");
        return this.authService.registrationAsync(authRequest);
    }

    /**
     * The token request is null-checked and then passed on whole, like the login requests.
     */
    public final Deferred<AuthResponse> updateTokenAsync(UpdateTokenRequest updateTokenRequest) {
        Intrinsics.checkNotNullParameter(updateTokenRequest, "");
        return this.authService.updateTokenAsync(updateTokenRequest);
    }
}
