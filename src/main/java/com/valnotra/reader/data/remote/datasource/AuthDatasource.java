package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.AuthService;
import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.model.request.FacebookAuthRequest;
import com.valnotra.reader.domain.model.request.GoogleAuthRequest;
import com.valnotra.reader.domain.model.request.UpdateTokenRequest;
import com.valnotra.reader.domain.model.response.AuthResponse;

import o.BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1;
import o.accessgetBookshelfViewModel;

/**
 * Thin remote layer over AuthService: each method forwards to the service call of the same purpose
 * and returns its result unchanged.
 */
public final class AuthDatasource {
    private final AuthService authService;

    /**
     * The service goes through onTransact before it is stored, the same step each request argument
     * gets below.
     */
    public AuthDatasource(AuthService authService) {
        accessgetBookshelfViewModel.onTransact(authService, "");
        this.authService = authService;
    }

    /**
     * Only the email leaves this method; every other field of the request is dropped before the
     * service call.
     */
    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<AuthResponse> loginTypeAsync(AuthRequest authRequest) {
        accessgetBookshelfViewModel.onTransact(authRequest, "");
        AuthService authService = this.authService;
        String email = authRequest.getEmail();
        // The extracted email passes through onTransact as well, separately from the request that
        // holds it.
        accessgetBookshelfViewModel.onTransact(email);
        return authService.loginTypeAsync(email);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<AuthResponse> loginAsync(AuthRequest authRequest) {
        accessgetBookshelfViewModel.onTransact(authRequest, "");
        return this.authService.loginAsync(authRequest);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<AuthResponse> facebookLoginAsync(FacebookAuthRequest facebookAuthRequest) {
        accessgetBookshelfViewModel.onTransact(facebookAuthRequest, "");
        return this.authService.facebookLoginAsync(facebookAuthRequest);
    }

    /**
     * Takes no request, so this call carries no caller-supplied data to the service.
     */
    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<AuthResponse> facebookDisconnectAsync() {
        return this.authService.facebookDisconnectAsync();
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<AuthResponse> googleLoginAsync(GoogleAuthRequest googleAuthRequest) {
        accessgetBookshelfViewModel.onTransact(googleAuthRequest, "");
        return this.authService.googleLoginAsync(googleAuthRequest);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<AuthResponse> registrationAsync(AuthRequest authRequest) {
        accessgetBookshelfViewModel.onTransact(authRequest, "");
        return this.authService.registrationAsync(authRequest);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<AuthResponse> updateTokenAsync(UpdateTokenRequest updateTokenRequest) {
        accessgetBookshelfViewModel.onTransact(updateTokenRequest, "");
        return this.authService.updateTokenAsync(updateTokenRequest);
    }
}
