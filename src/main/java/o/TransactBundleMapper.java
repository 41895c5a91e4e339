/*
 * Maps a bundled entry to a new Android Bundle holding the item's own bundle, the int and boolean
 * arrays and the flag, each under the entry's key constants.
 */
package o;

import android.os.Bundle;

public final class TransactBundleMapper implements ValueMapper {
    private static Object apply(BundledEntries.Entry entry) {
        Bundle bundle = new Bundle();
        bundle.putBundle(BundledEntries.Entry.KEY_ITEM, entry.item.toBundle());
        bundle.putIntArray(BundledEntries.Entry.KEY_VALUES, entry.values);
        bundle.putBooleanArray(BundledEntries.Entry.KEY_FLAGS, entry.flags);
        bundle.putBoolean(BundledEntries.Entry.KEY_FLAG, entry.flag);
        return bundle;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any object that is not a BundledEntries.Entry.
        return apply((BundledEntries.Entry) obj);
    }
}
