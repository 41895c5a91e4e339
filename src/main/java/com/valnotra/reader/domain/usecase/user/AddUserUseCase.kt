/*
 * Adds a user through ProfileRepository and returns the Long that addUser gives.
 */
package com.valnotra.reader.domain.usecase.user

import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.repository.ProfileRepository

class AddUserUseCase(private val repository: ProfileRepository) {

    suspend operator fun invoke(user: User) = repository.addUser(user)
}
