/*
 * Holds the two navigation arguments of a screen, a SocialAuthType and a SocialAuthData, and
 * compares them by value. fromBundle is the only shown way to build one: it reads both keys from a
 * Bundle, checks each is present and non-null, and throws IllegalArgumentException on the first
 * failing check. The constructor also rejects nulls. Equality checks the type by reference and the
 * data with a null-safe equals, and hashCode combines both.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AdditionInfoFragmentArgs implements NavArgs {
    /**
     * Compared with != in equals, so two instances match only when they hold the very same type
     * object.
     */
    final SocialAuthType socialAuthType;
    final SocialAuthData socialAuthData;

    static {
        new Marker((byte) 0);
    }

    /**
     * Private, so outside this class instances come from fromBundle; null arguments are rejected
     * here with an empty message.
     */
    private AdditionInfoFragmentArgs(SocialAuthType socialAuthType, SocialAuthData socialAuthData) {
        Intrinsics.checkNotNullParameter(socialAuthType, "");
        Intrinsics.checkNotNullParameter(socialAuthData, "");
        this.socialAuthType = socialAuthType;
        this.socialAuthData = socialAuthData;
    }

    public static final AdditionInfoFragmentArgs fromBundle(Bundle bundle) {
        SocialAuthType bureauSocialAuthType;
        SocialAuthData bureauSocialAuthData;
        Intrinsics.checkNotNullParameter(bundle, "");
        // Unmarshalling a Parcelable or Serializable value needs the app's class loader; without
        // it the bundle may not find SocialAuthType or SocialAuthData.
        bundle.setClassLoader(AdditionInfoFragmentArgs.class.getClassLoader());
        // The type is checked before the data, so a bundle missing both keys reports only
        // socialAuthType.
        if (bundle.containsKey("socialAuthType")) {
            // The check is on the class, not on the stored value, so which branch runs is fixed
            // for a given build.
            if (Parcelable.class.isAssignableFrom(SocialAuthType.class) || Serializable.class.isAssignableFrom(SocialAuthType.class)) {
                bureauSocialAuthType = (SocialAuthType) bundle.get("socialAuthType");
                // A key that is present but mapped to null is rejected with its own message,
                // distinct from a missing key.
                if (!(bureauSocialAuthType == null ? false : true)) {
                    throw new IllegalArgumentException("Argument \"socialAuthType\" is marked as non-null but was passed a null value.");
                }
            } else {
                String name = SocialAuthType.class.getName();
                throw new UnsupportedOperationException(new StringBuilder().append(name).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        } else {
            throw new IllegalArgumentException("Required argument \"socialAuthType\" is missing and does not have an android:defaultValue");
        }
        // Same three outcomes as for socialAuthType: missing key, unsupported class, or null value
        // each throw.
        if (bundle.containsKey("socialAuthData")) {
            if (Parcelable.class.isAssignableFrom(SocialAuthData.class) || Serializable.class.isAssignableFrom(SocialAuthData.class)) {
                bureauSocialAuthData = (SocialAuthData) bundle.get("socialAuthData");
                if (!(bureauSocialAuthData == null ? false : true)) {
                    throw new IllegalArgumentException("Argument \"socialAuthData\" is marked as non-null but was passed a null value.");
                }
            } else {
                String name2 = SocialAuthData.class.getName();
                throw new UnsupportedOperationException(new StringBuilder().append(name2).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        } else {
            throw new IllegalArgumentException("Required argument \"socialAuthData\" is missing and does not have an android:defaultValue");
        }
        return new AdditionInfoFragmentArgs(bureauSocialAuthType, bureauSocialAuthData);
    }

    @Override
    public final String toString() {
        return "AdditionInfoFragmentArgs(socialAuthType=" + this.socialAuthType + ", socialAuthData=" + this.socialAuthData + ')';
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; for example, a type hash of 2 and a data hash of 5
        // give 2*31+5 = 67.
        return (this.socialAuthType.hashCode() * 31) + this.socialAuthData.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionInfoFragmentArgs)) {
            return false;
        }
        AdditionInfoFragmentArgs additionInfoFragmentArgs = (AdditionInfoFragmentArgs) obj;
        if (this.socialAuthType != additionInfoFragmentArgs.socialAuthType) {
            return false;
        }
        // Intrinsics.areEqual is null-safe and then defers to SocialAuthData.equals.
        if (Intrinsics.areEqual(this.socialAuthData, additionInfoFragmentArgs.socialAuthData)) {
            return true;
        }
        return false;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
