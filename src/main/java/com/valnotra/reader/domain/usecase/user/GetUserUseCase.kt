/*
 * local() needs no coroutine; remote() is a suspend call returning the user as Resource.
 */
package com.valnotra.reader.domain.usecase.user

import com.valnotra.reader.domain.repository.ProfileRepository

class GetUserUseCase(private val repository: ProfileRepository) {

    fun local() = repository.getCurrentUser()

    suspend fun remote() = repository.getUser()
}
