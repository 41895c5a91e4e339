/*
 * Relays user and profile-settings reads and updates to ProfileService and returns the service's
 * Deferred untouched. Both update methods reject a null request before the call, and the reads
 * take no input.
 */
package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.ProfileService;
import com.valnotra.reader.domain.model.request.ProfileSettingsRequest;
import com.valnotra.reader.domain.model.request.UserRequest;
import com.valnotra.reader.domain.model.response.ProfileSettingsResponse;
import com.valnotra.reader.domain.model.response.UserResponse;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileDatasource {
    private final ProfileService userService;

    public ProfileDatasource(ProfileService profileService) {
        Intrinsics.checkNotNullParameter(profileService, "");
        this.userService = profileService;
    }

    public final Deferred<UserResponse> getUserAsync() {
        return this.userService.getUserAsync();
    }

    public final Deferred<ProfileSettingsResponse> getProfileSettingsAsync() {
        return this.userService.getProfileSettingsAsync();
    }

    /**
     * The Deferred carries Void, so no user data comes back from this call; getUserAsync is the
     * read path in this class.
     */
    public final Deferred<Void> updateUserAsync(UserRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.userService.updateUserAsync(request);
    }

    /**
     * Unlike updateUserAsync, this returns the resulting settings response.
     */
    public final Deferred<ProfileSettingsResponse> updateProfileSettingsAsync(ProfileSettingsRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.userService.updateProfileSettingsAsync(request);
    }
}
