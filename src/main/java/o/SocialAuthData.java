/*
 * Holds a token, a secret, an email, a full name, an optional adult confirmation and a date of
 * birth, and carries them between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in the same order, with the nullable
 * Boolean encoded as a presence int followed by a value int. equals, hashCode and toString cover
 * those six fields; password takes part in none of them and is not parceled, so a rebuilt instance
 * has a null password.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SocialAuthData implements Parcelable {
    /**
     * Creator the platform uses to rebuild instances from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<SocialAuthData> CREATOR = new ParcelCreator();
    public String token;
    public String email;
    public String fullName;
    public Boolean adultConfirmed;
    /**
     * Private, yet parceled, compared and printed like the public fields.
     */
    private String secret;
    public String dateOfBirth;
    // The password the additional-info form asks a Google account for (set there, kept in this process)
    public String password;

    public static final class ParcelCreator implements Parcelable.Creator<SocialAuthData> {
        /**
         * Reads token, secret, email and fullName in write order; a first int of 0 leaves
         * adultConfirmed null, otherwise a second int gives its value with non-zero meaning true;
         * dateOfBirth is read last.
         */
        @Override // android.os.Parcelable.Creator
        public final SocialAuthData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "");
            String token = parcel.readString();
            String secret = parcel.readString();
            String email = parcel.readString();
            String fullName = parcel.readString();
            Boolean adultConfirmed = null;
            if (parcel.readInt() != 0) {
                adultConfirmed = Boolean.valueOf(parcel.readInt() != 0);
            }
            return new SocialAuthData(token, secret, email, fullName, adultConfirmed, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final SocialAuthData[] newArray(int size) {
            return new SocialAuthData[size];
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public SocialAuthData(String token, String secret, String email, String fullName, Boolean adultConfirmed, String dateOfBirth) {
        this.token = token;
        this.secret = secret;
        this.email = email;
        this.fullName = fullName;
        this.adultConfirmed = adultConfirmed;
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Bit 1 of mask replaces the token with null; every other field starts null whatever the mask,
     * e.g. mask 63 gives an all-null instance and mask 0 keeps the token.
     */
    public SocialAuthData(String token, int mask) {
        this((mask & 1) != 0 ? null : token, (String) null, (String) null, (String) null, (Boolean) null, (String) null);
    }

    /**
     * Prints the six constructor fields in order; password is left out.
     */
    @Override // java.lang.Object
    public final String toString() {
        String token = this.token;
        String secret = this.secret;
        String email = this.email;
        String fullName = this.fullName;
        Boolean adultConfirmed = this.adultConfirmed;
        String dateOfBirth = this.dateOfBirth;
        StringBuilder sb = new StringBuilder("SocialAuthData(token=");
        sb.append(token);
        sb.append(", secret=");
        sb.append(secret);
        sb.append(", email=");
        sb.append(email);
        sb.append(", fullName=");
        sb.append(fullName);
        sb.append(", adultConfirmed=");
        sb.append(adultConfirmed);
        sb.append(", dateOfBirth=");
        sb.append(dateOfBirth);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Combines the six field hashes with multiplier 31, a null field adding 0, so instances equal
     * under equals get the same hash; int overflow just wraps.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        String token = this.token;
        int i = 0;
        int hashCode = token == null ? 0 : token.hashCode();
        String secret = this.secret;
        int hashCode2 = secret == null ? 0 : secret.hashCode();
        String email = this.email;
        int hashCode3 = email == null ? 0 : email.hashCode();
        String fullName = this.fullName;
        int hashCode4 = fullName == null ? 0 : fullName.hashCode();
        Boolean adultConfirmed = this.adultConfirmed;
        int hashCode5 = adultConfirmed == null ? 0 : adultConfirmed.hashCode();
        String dateOfBirth = this.dateOfBirth;
        if (dateOfBirth != null) {
            i = dateOfBirth.hashCode();
        }
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    /**
     * Null-aware comparison of the same six fields hashCode uses; two instances differing only in
     * password are equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialAuthData)) {
            return false;
        }
        SocialAuthData socialAuthData = (SocialAuthData) obj;
        if (!Intrinsics.areEqual((Object) this.token, (Object) socialAuthData.token) || !Intrinsics.areEqual((Object) this.secret, (Object) socialAuthData.secret) || !Intrinsics.areEqual((Object) this.email, (Object) socialAuthData.email) || !Intrinsics.areEqual((Object) this.fullName, (Object) socialAuthData.fullName) || !Intrinsics.areEqual(this.adultConfirmed, socialAuthData.adultConfirmed) || !Intrinsics.areEqual((Object) this.dateOfBirth, (Object) socialAuthData.dateOfBirth)) {
            return false;
        }
        return true;
    }

    /**
     * All fields null, through mask 63, whose low bit clears the token.
     */
    public SocialAuthData() {
        this((String) null, 63);
    }

    /**
     * Writes token, secret, email and fullName, then adultConfirmed as a lone 0 when null or as 1
     * followed by 1 or 0, then dateOfBirth; e.g. false becomes the ints 1, 0.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int flag;
        Intrinsics.checkNotNullParameter(parcel, "");
        parcel.writeString(this.token);
        parcel.writeString(this.secret);
        parcel.writeString(this.email);
        parcel.writeString(this.fullName);
        Boolean adultConfirmed = this.adultConfirmed;
        if (adultConfirmed == null) {
            flag = 0;
        } else {
            parcel.writeInt(1);
            flag = adultConfirmed.booleanValue() ? 1 : 0;
        }
        // Serves both branches: the lone 0 marker when null, or the value after the 1 marker.
        parcel.writeInt(flag);
        parcel.writeString(this.dateOfBirth);
    }
}
