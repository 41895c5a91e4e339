/*
 * Hands an AuthRequest to the AuthRepository's login call and returns its result untouched, adding
 * no logic of its own.
 */
package com.valnotra.reader.domain.usecase.auth;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class LoginUseCase {
    private final AuthRepository repository;

    public LoginUseCase(AuthRepository authRepository) {
        // A null repository fails here with an exception, so the final field is always set when
        // invoke runs.
        Intrinsics.checkNotNullParameter(authRepository, "");
        this.repository = authRepository;
    }

    /**
     * Returns the repository's LiveData of Resource, or the suspension marker if that call
     * suspends.
     */
    public final Object invoke(AuthRequest authRequest, Continuation<? super LiveData<Resource<AuthResult>>> continuation) {
        return this.repository.login(authRequest, continuation);
    }
}
