/*
 * A three-argument function that stores one title. When the call's flags allow it, the function
 * passes the title to StandardMenuPopup1.asBinder with defaults for every other argument.
 * Otherwise it calls ParcelableVolumeInfo on the second argument. It always returns Unit.
 */
package o;

import kotlin.Unit;

public final class calculateItemDecorationsForChild implements accessemitInternal {

    public final String title;

    public calculateItemDecorationsForChild(String str) {
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = this.title;
        isTitleOptional istitleoptional = (isTitleOptional) obj;
        onNestedPreFling onnestedprefling = (onNestedPreFling) obj2;
        // The third argument is an int of flags. Bits 0 and 4 are tested together: for 16 the test
        // is false, and for 0 or 17 it is true. Bit 0 alone is passed as the second value.
        int intValue = ((Integer) obj3).intValue();
        accessgetBookshelfViewModel.onTransact(istitleoptional, "");
        if (onnestedprefling.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // The title and the second argument are the only values that come from this call.
            // Every other argument is a fixed default, and the last argument is the constant
            // 262142.
            StandardMenuPopup1.asBinder(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, onnestedprefling, 0, 0, 262142);
        } else {
            onnestedprefling.ParcelableVolumeInfo();
        }
        return Unit.INSTANCE;
    }
}
