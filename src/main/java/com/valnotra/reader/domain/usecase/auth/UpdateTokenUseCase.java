/*
 * Sends an UpdateTokenRequest to the AuthRepository's token update and returns that call's result
 * directly, whether the observable Resource or the suspension marker.
 */
package com.valnotra.reader.domain.usecase.auth;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.auth.AuthResult;
import com.valnotra.reader.domain.model.request.UpdateTokenRequest;
import com.valnotra.reader.domain.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class UpdateTokenUseCase {
    private final AuthRepository repository;

    public UpdateTokenUseCase(AuthRepository authRepository) {
        // A null repository is refused with an exception here, so invoke never meets a null field.
        Intrinsics.checkNotNullParameter(authRepository, "");
        this.repository = authRepository;
    }

    /**
     * Adds nothing to the request; any validation has to happen in the repository.
     */
    public final Object invoke(UpdateTokenRequest updateTokenRequest, Continuation<? super LiveData<Resource<AuthResult>>> continuation) {
        return this.repository.updateToken(updateTokenRequest, continuation);
    }
}
