/*
 * Three-argument function that passes text to StandardMenuPopup1.asBinder when fling.shouldRun
 * allows it, and otherwise calls fling.ParcelableVolumeInfo(); it always returns Unit.
 */
package o;

import kotlin.Unit;

public final class scrapOrRecycleView implements accessemitInternal {
    public final String text;

    public scrapOrRecycleView(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        isTitleOptional optional = (isTitleOptional) obj;
        onNestedPreFling fling = (onNestedPreFling) obj2;
        int intValue = ((Integer) obj3).intValue();
        accessgetBookshelfViewModel.onTransact(optional, "");
        // Flags 16 give (false, 0), 17 give (true, 1) and 0 give (true, 0).
        if (fling.shouldRun((intValue & 17) != 16, intValue & 1)) {
            StandardMenuPopup1.asBinder(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, fling, 0, 0, 262142);
        } else {
            fling.ParcelableVolumeInfo();
        }
        return Unit.INSTANCE;
    }
}
