/*
 * Range-change listener that passes only the new list on to info.e1.
 */
package o;

import java.util.List;

public final class getViewHorizontalDragRange implements isSupportedActivity.onTransact {
    public getViewHorizontalDragRange() {
    }

    @Override
    public final void onRangeChanged(ensureAnimationInfo info, getImageTintMode.AudioAttributesCompatParcelizer parcelizer, List list) {
        info.e1(list);
    }
}
