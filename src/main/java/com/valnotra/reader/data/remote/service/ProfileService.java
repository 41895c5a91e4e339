/*
 * Retrofit calls for profile settings and the user account. Settings are read and written on one
 * path, while the user is read from a v1 path and updated on a v3 one.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.ProfileSettingsRequest;
import com.valnotra.reader.domain.model.request.UserRequest;
import com.valnotra.reader.domain.model.response.ProfileSettingsResponse;
import com.valnotra.reader.domain.model.response.UserResponse;

import kotlinx.coroutines.Deferred;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProfileService {
    @GET(
   value = "/api/v1/profile/settings"
)
    Deferred<ProfileSettingsResponse> getProfileSettingsAsync();

    @POST(
   value = "/api/v1/profile/settings"
)
    Deferred<ProfileSettingsResponse> updateProfileSettingsAsync(@Body ProfileSettingsRequest body);

    @GET(
   value = "/api/v1/user"
)
    Deferred<UserResponse> getUserAsync();

    /**
     * Returns Deferred<Void>, so the updated user is not sent back and callers need getUserAsync
     * to see it.
     */
    @POST(
   value = "/api/v3/profile/account"
)
    Deferred<Void> updateUserAsync(@Body UserRequest request);
}
