/*
 * Implements getFirstInstalledVersion.apply to copy one entry's fields into a new Bundle. The keys
 * are static fields of the entry type. One parcelable is always written. Four strings and two ints
 * are written only when they hold a value, so absent keys stand for null or zero.
 */
package o;

import android.os.Bundle;

public final class setCategory implements getFirstInstalledVersion {

    @Override // o.getFirstInstalledVersion
    public final Object apply(Object input) {
        // A non-entry input makes this cast throw ClassCastException.
        getActionsListWithSystemActions.AudioAttributesCompatParcelizer entry = (getActionsListWithSystemActions.AudioAttributesCompatParcelizer) input;
        // The parcelable is stored unconditionally, unlike the optional fields that follow.
        Bundle bundle = new Bundle();
        // Static bundle keys are read through a null reference of the entry type.
        bundle.putParcelable(((getActionsListWithSystemActions.AudioAttributesCompatParcelizer) null).AudioAttributesCompatParcelizer, entry.MediaBrowserCompatCustomActionResultReceiver);
        String text = entry.MediaBrowserCompatItemReceiver;
        // A null string adds no key, so a reader's getString sees null either way.
        if (text != null) {
            bundle.putString(((getActionsListWithSystemActions.AudioAttributesCompatParcelizer) null).e1, text);
        }
        String secondText = entry.read;
        if (secondText != null) {
            bundle.putString(((getActionsListWithSystemActions.AudioAttributesCompatParcelizer) null).onTransact, secondText);
        }
        int i = entry.AudioAttributesImplBaseParcelizer;
        // Zero is skipped because Bundle.getInt returns 0 for a missing key, so a value of 0 still
        // round-trips as 0.
        if (i != 0) {
            bundle.putInt(((getActionsListWithSystemActions.AudioAttributesCompatParcelizer) null).write, i);
        }
        int number = entry.AudioAttributesImplApi21Parcelizer;
        if (number != 0) {
            bundle.putInt(((getActionsListWithSystemActions.AudioAttributesCompatParcelizer) null).asInterface, number);
        }
        String thirdText = entry.IconCompatParcelizer;
        if (thirdText != null) {
            bundle.putString(((getActionsListWithSystemActions.AudioAttributesCompatParcelizer) null).asBinder, thirdText);
        }
        String fourthText = entry.RemoteActionCompatParcelizer;
        if (fourthText != null) {
            bundle.putString(((getActionsListWithSystemActions.AudioAttributesCompatParcelizer) null).getDefaultImpl, fourthText);
        }
        // A fresh Bundle is built on every call, so callers never share one.
        return bundle;
    }
}
