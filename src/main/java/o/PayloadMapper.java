/*
 * Maps a Payload to a new Bundle holding its index, values array and count. The keys are the
 * constants on Payload, so readers of the Bundle must use the same keys.
 */
package o;

import android.os.Bundle;

public final class PayloadMapper implements ValueMapper {
    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        ComparatorHolder.Payload payload = (ComparatorHolder.Payload) obj;
        Bundle bundle = new Bundle();
        bundle.putInt(ComparatorHolder.Payload.KEY_INDEX, payload.index);
        bundle.putIntArray(ComparatorHolder.Payload.KEY_VALUES, payload.values);
        bundle.putInt(ComparatorHolder.Payload.KEY_COUNT, payload.count);
        return bundle;
    }
}
