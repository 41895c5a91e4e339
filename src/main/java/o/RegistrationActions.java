/*
 * Provides navigation directions for the registration flow. A nested NavDirections value carries a
 * social auth type and social auth data to the destination named by a fixed resource id.
 * getArguments packs each field into a Bundle under its own key. It chooses putParcelable or
 * putSerializable by which interface the field's class implements, and throws when the class
 * implements neither. equals, hashCode and toString follow both fields.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.valnotra.android.reader.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationActions {
   /**
    * Shared Marker instance; Marker has no fields, and its byte constructor only delegates to the
    * private one.
    */
   public static final RegistrationActions.Marker INSTANCE = new RegistrationActions.Marker((byte) 0);

   public static final class Marker {
      private Marker() {
      }

      public Marker(byte unused) {
         this();
      }
   }

   static final class ActionRegistrationToFacebookAdditionInfo implements NavDirections {
      private final int actionId;
      private final SocialAuthData socialAuthData;
      private final SocialAuthType socialAuthType;

      /**
       * Both arguments must be non-null. The action id is fixed here and is the same for every
       * instance.
       */
      public ActionRegistrationToFacebookAdditionInfo(SocialAuthType socialAuthType, SocialAuthData socialAuthData) {
         Intrinsics.checkNotNullParameter(socialAuthType, "");
         Intrinsics.checkNotNullParameter(socialAuthData, "");
         this.socialAuthType = socialAuthType;
         this.socialAuthData = socialAuthData;
         this.actionId = R.id.action_registration_to_facebook_addition_info;
      }

      public int getActionId() {
         return this.actionId;
      }

      public Bundle getArguments() {
         Bundle arguments = new Bundle();
         // The check is made on the declared class, not the runtime object, so every instance
         // takes the same branch.
         if (Parcelable.class.isAssignableFrom(SocialAuthType.class)) {
            SocialAuthType authType = this.socialAuthType;
            Intrinsics.checkNotNullParameter(authType, "");
            arguments.putParcelable("socialAuthType", (Parcelable)(Object)authType);
         } else {
            // A class that is neither Parcelable nor Serializable cannot be placed in a Bundle, so
            // the method fails with the class name rather than returning a Bundle that lacks this
            // argument.
            if (!Serializable.class.isAssignableFrom(SocialAuthType.class)) {
               StringBuilder message = new StringBuilder();
               message.append(SocialAuthType.class.getName());
               message.append(" must implement Parcelable or Serializable or must be an Enum.");
               throw new UnsupportedOperationException(message.toString());
            }

            SocialAuthType authType = this.socialAuthType;
            Intrinsics.checkNotNullParameter(authType, "");
            arguments.putSerializable("socialAuthType", (Serializable)authType);
         }

         // Same choice for the data, stored under the key socialAuthData; the destination finds
         // each value in the Bundle by these key strings.
         if (Parcelable.class.isAssignableFrom(SocialAuthData.class)) {
            SocialAuthData authData = this.socialAuthData;
            Intrinsics.checkNotNullParameter(authData, "");
            arguments.putParcelable("socialAuthData", (Parcelable)authData);
         } else {
            if (!Serializable.class.isAssignableFrom(SocialAuthData.class)) {
               StringBuilder message = new StringBuilder();
               message.append(SocialAuthData.class.getName());
               message.append(" must implement Parcelable or Serializable or must be an Enum.");
               throw new UnsupportedOperationException(message.toString());
            }

            SocialAuthData authData = this.socialAuthData;
            Intrinsics.checkNotNullParameter(authData, "");
            arguments.putSerializable("socialAuthData", (Serializable)(Object)authData);
         }

         return arguments;
      }

      public String toString() {
         SocialAuthType authType = this.socialAuthType;
         SocialAuthData authData = this.socialAuthData;
         return "ActionRegistrationToFacebookAdditionInfo(socialAuthType=" + authType + ", socialAuthData=" + authData + ")";
      }

      public int hashCode() {
         // Combines both field hashes with multiplier 31, e.g. hashes 2 and 5 give 2 * 31 + 5 =
         // 67.
         return this.socialAuthType.hashCode() * 31 + this.socialAuthData.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof RegistrationActions.ActionRegistrationToFacebookAdditionInfo)) {
            return false;
         } else {
            RegistrationActions.ActionRegistrationToFacebookAdditionInfo that = (RegistrationActions.ActionRegistrationToFacebookAdditionInfo)other;
            // The type is compared by identity while the data is compared with areEqual; both
            // fields must match for the result to be true.
            if (this.socialAuthType != that.socialAuthType) {
               return false;
            } else {
               return Intrinsics.areEqual(this.socialAuthData, that.socialAuthData);
            }
         }
      }
   }
}
