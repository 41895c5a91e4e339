/*
 * Offers only remote(), which passes the user to ProfileRepository.updateUser and returns its
 * LiveData.
 */
package com.valnotra.reader.domain.usecase.user

import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.repository.ProfileRepository

class UpdateUserUseCase(private val repository: ProfileRepository) {

    suspend fun remote(user: User) = repository.updateUser(user)
}
