/*
 * Wraps each auth endpoint of the datasource in a one-off NetworkBoundResource and returns its
 * outcome as LiveData of Resource. Each implemented call builds an anonymous resource whose fetch
 * is always enabled, whose processResponse maps the AuthResponse to a domain value, and whose
 * saveCallResults keeps that value in a local variable captured by the resource. loadFromDb either
 * returns that variable or, for login, registration and token update, pairs the current user row
 * from the DAO with the cached token. Login and registration also write the returned user into the
 * local user table through addUser, which chooses between insert and update.
 */
package com.valnotra.reader.data.repository

import androidx.lifecycle.LiveData
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.auth.LoginType
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.model.request.FacebookAuthRequest
import com.valnotra.reader.domain.model.request.GoogleAuthRequest
import com.valnotra.reader.domain.model.request.UpdateTokenRequest
import com.valnotra.reader.domain.model.response.AuthResponse
import com.valnotra.reader.domain.repository.AuthRepository
import com.google.gson.Gson
import java.io.Reader

/**
 * Holds no per-request state of its own; each method keeps its result in its own local cache
 * variable.
 */
class AuthRepositoryImpl(
    private val datasource: AuthDatasource,
    private val userDao: UserDao,
) : AuthRepository {
    override suspend fun loginType(request: AuthRequest): LiveData<Resource<LoginType>> {
        // Local to this call, so separate loginType calls never share a result; it is filled only
        // by saveCallResults.
        var cache: LoginType? = null
        return object : NetworkBoundResource<LoginType, AuthResponse>() {
            override fun processResponse(response: AuthResponse): LoginType {
                // A response without a login type falls back to PASSWORD; the url is passed
                // through unchanged and may be null.
                return LoginType(response.loginType ?: LoginType.Type.PASSWORD, response.url)
            }

            override suspend fun saveCallResults(result: LoginType) {
                cache = result
            }

            override suspend fun loadFromDb(): LoginType? {
                return cache
            }

            /**
             * Fetching is unconditional, so the network is called every time, whatever loadFromDb
             * yields.
             */
            override fun shouldFetch(result: LoginType?) = true

            override fun createCallAsync() = datasource.loginTypeAsync(request)
        }.build().asLiveData()
    }

    override suspend fun login(request: AuthRequest): LiveData<Resource<AuthResult>> {
        var cache: AuthResult? = null
        return object : NetworkBoundResource<AuthResult, AuthResponse>() {
            override fun processResponse(response: AuthResponse): AuthResult {
                return response.toDomain(request)
            }

            override suspend fun saveCallResults(result: AuthResult) {
                cache = result
                // Requires the mapped result to carry a user, because the !! throws
                // NullPointerException when user is null.
                addUser(UserEntity.toEntity(result.user!!))
            }

            override suspend fun loadFromDb(): AuthResult? {
                val userDb = UserEntity.toDomain(userDao.getCurrentUser().firstOrNull())
                // The user comes from the database while the token comes only from cache, so if
                // this runs before saveCallResults the token is null.
                return AuthResult(userDb, cache?.token)
            }

            override fun shouldFetch(result: AuthResult?) = true

            override fun createCallAsync() = datasource.loginAsync(request)
        }.build().asLiveData()
    }

    override suspend fun facebookLogin(request: FacebookAuthRequest): LiveData<Resource<AuthResult>> {
        var cache: AuthResult? = null
        return object : NetworkBoundResource<AuthResult, AuthResponse>() {
            override fun processResponse(response: AuthResponse): AuthResult {
                // Unlike login, this mapping does not use the request.
                return response.toDomain()
            }

            override suspend fun saveCallResults(result: AuthResult) {
                cache = result
            }

            override suspend fun loadFromDb(): AuthResult? {
                return cache
            }

            override fun shouldFetch(result: AuthResult?) = true

            override fun createCallAsync() = datasource.facebookLoginAsync(request)

            /**
             * A null reader yields null. Otherwise the error body is parsed as an AuthResponse and
             * mapped with the request, so a failed call still produces an AuthResult.
             */
            override suspend fun parseError(reader: Reader?): AuthResult? {
                return reader?.let {
                    val data = Gson().fromJson(it, AuthResponse::class.java)
                    data.toDomain(request)
                }
            }
        }.build().asLiveData()
    }

    override suspend fun googleLogin(request: GoogleAuthRequest): LiveData<Resource<AuthResult>> {
        var cache: AuthResult? = null
        return object : NetworkBoundResource<AuthResult, AuthResponse>() {
            override fun processResponse(response: AuthResponse): AuthResult {
                return response.toDomain()
            }

            override suspend fun saveCallResults(result: AuthResult) {
                cache = result
            }

            override suspend fun loadFromDb(): AuthResult? {
                return cache
            }

            override fun shouldFetch(result: AuthResult?) = true

            override fun createCallAsync() = datasource.googleLoginAsync(request)

            /**
             * Handles the error body the same way as facebookLogin, but maps it with the Google
             * request.
             */
            override suspend fun parseError(reader: Reader?): AuthResult? {
                return reader?.let {
                    val data = Gson().fromJson(it, AuthResponse::class.java)
                    data.toDomain(request)
                }
            }
        }.build().asLiveData()
    }

    override suspend fun facebookDisconnect(): LiveData<Resource<AuthResult>> {
        var cache: AuthResult? = null
        return object : NetworkBoundResource<AuthResult, AuthResponse>() {
            override fun processResponse(response: AuthResponse): AuthResult {
                return response.toDomain()
            }

            override suspend fun saveCallResults(result: AuthResult) {
                cache = result
            }

            override suspend fun loadFromDb(): AuthResult? {
                return cache
            }

            override fun shouldFetch(result: AuthResult?) = true

            override fun createCallAsync() = datasource.facebookDisconnectAsync()

            override suspend fun parseError(reader: Reader?): AuthResult? {
                return reader?.let {
                    val data = Gson().fromJson(it, AuthResponse::class.java)
                    // Only the error field of the parsed body is kept, and the other AuthResult
                    // fields stay at their defaults.
                    AuthResult(error = data.error)
                }
            }
        }.build().asLiveData()
    }

    override suspend fun registration(request: AuthRequest): LiveData<Resource<AuthResult>> {
        var cache: AuthResult? = null
        return object : NetworkBoundResource<AuthResult, AuthResponse>() {
            override fun processResponse(response: AuthResponse): AuthResult {
                return response.toDomain(request)
            }

            override suspend fun saveCallResults(result: AuthResult) {
                cache = result
                // Has the same non-null user requirement and insert-or-update step as login.
                addUser(UserEntity.toEntity(result.user!!))
            }

            override suspend fun loadFromDb(): AuthResult? {
                val userDb = UserEntity.toDomain(userDao.getCurrentUser().firstOrNull())
                return AuthResult(userDb, cache?.token)
            }

            override fun shouldFetch(result: AuthResult?) = true

            override suspend fun parseError(reader: Reader?): AuthResult? {
                return reader?.let {
                    // Parses the error body and maps it with the registration request, so
                    // server-side validation errors arrive as an AuthResult.
                    Gson().fromJson(it, AuthResponse::class.java).toDomain(request)
                }
            }

            override fun createCallAsync() = datasource.registrationAsync(request)
        }.build().asLiveData()
    }

    override suspend fun updateToken(request: UpdateTokenRequest): LiveData<Resource<AuthResult>> {
        var cache: AuthResult? = null
        return object : NetworkBoundResource<AuthResult, AuthResponse>() {
            override fun processResponse(response: AuthResponse): AuthResult {
                return response.toDomain()
            }

            override suspend fun saveCallResults(result: AuthResult) {
                // No user row is written here, so loadFromDb relies on whichever user is already
                // stored.
                cache = result
            }

            /**
             * Declared non-null, unlike the other loadFromDb overrides, because it always builds
             * an AuthResult even when neither a user nor a token exists.
             */
            override suspend fun loadFromDb(): AuthResult {
                val userDb = UserEntity.toDomain(userDao.getCurrentUser().firstOrNull())
                return AuthResult(userDb, cache?.token)
            }

            override fun shouldFetch(result: AuthResult?) = true

            override fun createCallAsync() = datasource.updateTokenAsync(request)
        }.build().asLiveData()
    }

    override suspend fun logout(): LiveData<Resource<Void>> {
        TODO("Not yet implemented")
    }

    // Looks the user up by e-mail, then by external id; updates the stored row if found, otherwise inserts it.
    private suspend fun addUser(item: UserEntity) {
        // orEmpty turns a null e-mail or external id into a non-null argument, and the external id
        // lookup runs only when the e-mail lookup returns null.
        val saveData = userDao.getUserByEmail(item.email.orEmpty())
            ?: userDao.getUserByExternalId(item.externalId.orEmpty())

        if (saveData == null) userDao.save(item)
        else {
            // Copies the stored row's userId onto the incoming item, so the update keeps the
            // existing row's id instead of the new item's own id.
            item.userId = saveData.userId
            userDao.update(item)
        }
    }
}
