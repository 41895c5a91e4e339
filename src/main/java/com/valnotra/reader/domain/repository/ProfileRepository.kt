/*
 * Declares user profile access: the current user as LiveData, adding a user (which returns a
 * Long), an update-or-create, and calls returning Resource that fetch the user and update it or
 * its profile settings.
 */
package com.valnotra.reader.domain.repository

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.user.ProfileSettings
import com.valnotra.reader.domain.model.user.User

interface ProfileRepository {
    suspend fun addUser(user: User): Long
    fun getCurrentUser(): LiveData<User>
    suspend fun getUser(): LiveData<Resource<User>>
    suspend fun updateOrCreateUser(user: User)
    suspend fun updateProfileSettings(profileSettings: ProfileSettings): LiveData<Resource<ProfileSettings>>
    suspend fun updateUser(user: User): LiveData<Resource<User>>
}
