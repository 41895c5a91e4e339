/*
 * Rebuilds a rating from a Bundle by reading an int type tag and handing the bundle to one of four
 * type-specific factories; subclasses supply toBundle and hasRating.
 */
package o;

import android.os.Bundle;

public abstract class RatingBundle {
    static final String KEY_RATING_TYPE = removeTrailingSlash.AudioAttributesImplBaseParcelizer(0);

    public abstract Bundle toBundle();

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    RatingBundle() {
    }

    public static RatingBundle fromBundle(Bundle bundle) {
        // A bundle without the key yields -1, which falls through to the exception below.
        int i = bundle.getInt(KEY_RATING_TYPE, -1);
        if (i == 0) {
            return isActionAddedByCallStyle.asBinder(bundle);
        }
        if (i == 1) {
            return forIncomingCall.e1(bundle);
        }
        if (i == 2) {
            return NotificationCompatJellybean.asBinder(bundle);
        }
        if (i == 3) {
            return toBundleArray.asBinder(bundle);
        }
        // Any tag outside 0 to 3, including the missing-key -1, ends here.
        throw new IllegalArgumentException("Unknown RatingType: " + i);
    }

    public abstract boolean hasRating();
}
