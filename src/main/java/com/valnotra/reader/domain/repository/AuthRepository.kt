/*
 * Declares the sign-in calls: a lookup of the login type for a request, login and registration,
 * Facebook and Google sign-in, Facebook disconnect, token update and logout. Each is a suspend
 * function that returns a LiveData of Resource, so callers start it from a coroutine and then
 * observe the result; logout carries no value (Void).
 */
package com.valnotra.reader.domain.repository

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.auth.LoginType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.model.request.FacebookAuthRequest
import com.valnotra.reader.domain.model.request.GoogleAuthRequest
import com.valnotra.reader.domain.model.request.UpdateTokenRequest

interface AuthRepository {
    suspend fun loginType(request: AuthRequest): LiveData<Resource<LoginType>>
    suspend fun login(request: AuthRequest): LiveData<Resource<AuthResult>>
    suspend fun facebookLogin(request: FacebookAuthRequest): LiveData<Resource<AuthResult>>
    suspend fun googleLogin(request: GoogleAuthRequest): LiveData<Resource<AuthResult>>
    suspend fun facebookDisconnect(): LiveData<Resource<AuthResult>>
    suspend fun registration(request: AuthRequest): LiveData<Resource<AuthResult>>
    suspend fun updateToken(request: UpdateTokenRequest): LiveData<Resource<AuthResult>>
    suspend fun logout(): LiveData<Resource<Void>>
}
