package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.ProfileService;
import com.valnotra.reader.domain.model.request.ProfileSettingsRequest;
import com.valnotra.reader.domain.model.request.UserRequest;
import com.valnotra.reader.domain.model.response.ProfileSettingsResponse;
import com.valnotra.reader.domain.model.response.UserResponse;

import o.BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1;
import o.accessgetBookshelfViewModel;

/**
 * Forwards profile calls to ProfileService. The field is named userService but holds the
 * ProfileService given to the constructor.
 */
public final class ProfileDatasource {
    private final ProfileService userService;

    public ProfileDatasource(ProfileService profileService) {
        accessgetBookshelfViewModel.onTransact(profileService, "");
        this.userService = profileService;
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<UserResponse> getUserAsync() {
        return this.userService.getUserAsync();
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<ProfileSettingsResponse> getProfileSettingsAsync() {
        return this.userService.getProfileSettingsAsync();
    }

    /**
     * The result type carries Void, so an update returns no user body, unlike
     * updateProfileSettingsAsync, which returns the settings response.
     */
    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<Void> updateUserAsync(UserRequest request) {
        accessgetBookshelfViewModel.onTransact(request, "");
        return this.userService.updateUserAsync(request);
    }

    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<ProfileSettingsResponse> updateProfileSettingsAsync(ProfileSettingsRequest request) {
        accessgetBookshelfViewModel.onTransact(request, "");
        return this.userService.updateProfileSettingsAsync(request);
    }
}
