/*
 * Forwards a login-type lookup for an AuthRequest to the AuthRepository given at construction and
 * returns that call's result unchanged.
 */
package com.valnotra.reader.domain.usecase.auth;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.auth.LoginType;
import com.valnotra.reader.domain.model.request.AuthRequest;
import com.valnotra.reader.domain.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class LoginTypeUseCase {
    private final AuthRepository repository;

    public LoginTypeUseCase(AuthRepository authRepository) {
        // A null repository is rejected here with an exception, so invoke can use the field
        // without a check.
        Intrinsics.checkNotNullParameter(authRepository, "");
        this.repository = authRepository;
    }

    /**
     * The result is either the LiveData of Resource or the suspension marker, passed straight
     * through.
     */
    public final Object invoke(AuthRequest authRequest, Continuation<? super LiveData<Resource<LoginType>>> continuation) {
        return this.repository.loginType(authRequest, continuation);
    }
}
