/*
 * Groups the social sign-in calls on one AuthRepository: two methods send a provider-specific
 * request, and one disconnect call takes no request at all. Each method forwards to the matching
 * repository call and returns its result unchanged, either a LiveData of Resource of AuthResult or
 * the suspension marker.
 */
package com.valnotra.reader.domain.usecase.auth;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.request.FacebookAuthRequest;
import com.valnotra.reader.domain.model.request.GoogleAuthRequest;
import com.valnotra.reader.domain.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class SocialLoginUseCase {
    private final AuthRepository repository;

    public SocialLoginUseCase(AuthRepository authRepository) {
        // A null repository throws here, so all three methods can rely on the field.
        Intrinsics.checkNotNullParameter(authRepository, "");
        this.repository = authRepository;
    }

    public final Object facebookLogin(FacebookAuthRequest facebookAuthRequest, Continuation<? super LiveData<Resource<AuthResult>>> continuation) {
        return this.repository.facebookLogin(facebookAuthRequest, continuation);
    }

    /**
     * Carries no request, so it depends only on what the repository itself holds.
     */
    public final Object facebookDisconnect(Continuation<? super LiveData<Resource<AuthResult>>> continuation) {
        return this.repository.facebookDisconnect(continuation);
    }

    /**
     * Forwards a GoogleAuthRequest the same way the Facebook login forwards its own request type.
     */
    public final Object googleLogin(GoogleAuthRequest googleAuthRequest, Continuation<? super LiveData<Resource<AuthResult>>> continuation) {
        return this.repository.googleLogin(googleAuthRequest, continuation);
    }
}
