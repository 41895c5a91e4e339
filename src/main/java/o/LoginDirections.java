package o;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Navigation directions leaving the login screen (the Safe Args generator's plain form).
 */
public final class LoginDirections {
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
    }

    /**
     * Continues a social sign-in whose profile lacks data in the additional-info screen.
     */
    public static final class ToProfileSetup implements NavDirections {
        private final SocialAuthType socialAuthType;
        private final SocialAuthData socialAuthData;

        public ToProfileSetup(SocialAuthType socialAuthType, SocialAuthData socialAuthData) {
            this.socialAuthType = socialAuthType;
            this.socialAuthData = socialAuthData;
        }

        @Override
        public int getActionId() {
            return com.valnotra.android.reader.R.id.action_login_to_facebook_addition_info;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putSerializable("socialAuthType", socialAuthType);
            result.putParcelable("socialAuthData", socialAuthData);
            return result;
        }
    }
}
