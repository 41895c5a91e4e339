/*
 * Holds a string key; apply casts the ListViewCompat to setButtonTintList and returns its
 * asBinder(parcelizer, key) result.
 */
package o;

public final class keyToDirection implements isSupportedActivity.read {
    public final String key;

    public keyToDirection(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(ListViewCompat compat, getImageTintMode.AudioAttributesCompatParcelizer parcelizer, int i) {
        ListViewCompat target = compat;
        return ((setButtonTintList) target).asBinder(parcelizer, this.key);
    }
}
