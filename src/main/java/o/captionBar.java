package o;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

/**
 * Writes a getVisibleInsets into a Bundle, skipping fields that still hold their default so a
 * reader can treat a missing key as the default.
 */
public final class captionBar implements getFirstInstalledVersion {
    @Override
    public final Object apply(Object obj) {
        getVisibleInsets getvisibleinsets = (getVisibleInsets) obj;
        Bundle bundle = new Bundle();
        if (getvisibleinsets.MediaDescriptionCompat != null) {
            bundle.putBundle(getVisibleInsets.write, getvisibleinsets.MediaDescriptionCompat.e1());
        }
        // -1 marks an unset value here, while the two fields below use 0.
        if (getvisibleinsets.RatingCompat != -1) {
            bundle.putInt(getVisibleInsets.read, getvisibleinsets.RatingCompat);
        }
        if (getvisibleinsets.MediaBrowserCompatCustomActionResultReceiver != 0) {
            bundle.putInt(getVisibleInsets.asInterface, getvisibleinsets.MediaBrowserCompatCustomActionResultReceiver);
        }
        if (getvisibleinsets.AudioAttributesImplApi26Parcelizer != 0) {
            bundle.putInt(getVisibleInsets.onTransact, getvisibleinsets.AudioAttributesImplApi26Parcelizer);
        }
        if (getvisibleinsets.AudioAttributesImplBaseParcelizer != "") {
            bundle.putCharSequence(getVisibleInsets.getDefaultImpl, getvisibleinsets.AudioAttributesImplBaseParcelizer);
        }
        if (!getvisibleinsets.AudioAttributesImplApi21Parcelizer.isEmpty()) {
            bundle.putBundle(getVisibleInsets.asBinder, getvisibleinsets.AudioAttributesImplApi21Parcelizer);
        }
        if (getvisibleinsets.MediaBrowserCompatItemReceiver != null) {
            bundle.putParcelable(getVisibleInsets.AudioAttributesCompatParcelizer, getvisibleinsets.MediaBrowserCompatItemReceiver);
        }
        // Only false is stored, so a missing key reads as true.
        if (!getvisibleinsets.MediaBrowserCompatSearchResultReceiver) {
            bundle.putBoolean(getVisibleInsets.e1, getvisibleinsets.MediaBrowserCompatSearchResultReceiver);
        }
        // Any range whose length is not 1 is copied whole from getDefaultImpl up to asBinder,
        // exclusive. Start 2 and end 5 copy elements 2, 3 and 4, and an empty range writes an
        // empty array.
        if (getvisibleinsets.MediaBrowserCompatMediaItem.asBinder - getvisibleinsets.MediaBrowserCompatMediaItem.getDefaultImpl != 1) {
            bundle.putIntArray(getVisibleInsets.RemoteActionCompatParcelizer, Arrays.copyOfRange(getvisibleinsets.MediaBrowserCompatMediaItem.e1, getvisibleinsets.MediaBrowserCompatMediaItem.getDefaultImpl, getvisibleinsets.MediaBrowserCompatMediaItem.asBinder));
        } else {
            get_errorMessageannotations get_errormessageannotations = getvisibleinsets.MediaBrowserCompatMediaItem;
            int i = get_errormessageannotations.asBinder - get_errormessageannotations.getDefaultImpl;
            if (i <= 0) {
                throw new IndexOutOfBoundsException(removeTokens.e1(0, i, "index"));
            }
            int[] iArr = get_errormessageannotations.e1;
            int i2 = get_errormessageannotations.getDefaultImpl;
            if (iArr[0] != 6) {
                bundle.putIntArray(getVisibleInsets.RemoteActionCompatParcelizer, Arrays.copyOfRange(getvisibleinsets.MediaBrowserCompatMediaItem.e1, getvisibleinsets.MediaBrowserCompatMediaItem.getDefaultImpl, getvisibleinsets.MediaBrowserCompatMediaItem.asBinder));
            }
        }
        // The remaining field is written by the object itself under its own key.
        if (getvisibleinsets.MediaMetadataCompat != null) {
            getvisibleinsets.onTransact(bundle, getVisibleInsets.IconCompatParcelizer);
        }
        return bundle;
    }
}
