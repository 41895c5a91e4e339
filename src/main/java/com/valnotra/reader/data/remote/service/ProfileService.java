package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.ProfileSettingsRequest;
import com.valnotra.reader.domain.model.request.UserRequest;
import com.valnotra.reader.domain.model.response.ProfileSettingsResponse;
import com.valnotra.reader.domain.model.response.UserResponse;

import o.AsyncCall;
import o.Body;
import o.GetEndpoint;
import o.PostEndpoint;

/**
 * The settings path serves GET to read and POST to update; both return ProfileSettingsResponse.
 */
public interface ProfileService {
    @GetEndpoint(
   value = "/api/v1/profile/settings"
)
    AsyncCall<ProfileSettingsResponse> getProfileSettingsAsync();

    @PostEndpoint(
   value = "/api/v1/profile/settings"
)
    AsyncCall<ProfileSettingsResponse> updateProfileSettingsAsync(@Body ProfileSettingsRequest body);

    @GetEndpoint(
   value = "/api/v1/user"
)
    AsyncCall<UserResponse> getUserAsync();

    /**
     * Account updates go to a v3 path and return no body; getUserAsync is the read counterpart.
     */
    @PostEndpoint(
   value = "/api/v3/profile/account"
)
    AsyncCall<Void> updateUserAsync(@Body UserRequest request);
}
