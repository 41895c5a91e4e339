/*
 * Passes an AuthRequest to the AuthRepository's registration call and returns its result as is,
 * with no added checks.
 */
package com.valnotra.reader.domain.usecase.auth;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class RegistrationUseCase {
    private final AuthRepository repository;

    public RegistrationUseCase(AuthRepository authRepository) {
        // A null repository throws here, so the final field always holds a repository once
        // construction succeeds.
        Intrinsics.checkNotNullParameter(authRepository, "");
        this.repository = authRepository;
    }

    /**
     * Returns either the observable Resource of AuthResult or the suspension marker, exactly as
     * the repository gave it.
     */
    public final Object invoke(AuthRequest authRequest, Continuation<? super LiveData<Resource<AuthResult>>> continuation) {
        return this.repository.registration(authRequest, continuation);
    }
}
