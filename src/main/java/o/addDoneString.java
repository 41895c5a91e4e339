/*
 * Keeps the items of a list whose range setCameraDistancePx.onTransact accepts for the window from
 * i to i2, and rebases each kept range so it starts relative to i.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class addDoneString {
    /**
     * Public entry that accepts a raw List and passes it to the typed helper unchecked.
     */
    public static final List asInterface(List list, int i, int i2) {
        return onTransact(list, i, i2);
    }

    private static final List<setDensity.onTransact<pendingToString>> onTransact(List<setDensity.onTransact<pendingToString>> list, int i, int i2) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            setDensity.onTransact transact = list.get(i3);
            if (setCameraDistancePx.onTransact(i, i2, transact.AudioAttributesCompatParcelizer(), transact.getDefaultImpl())) {
                // A kept item that reaches outside the window is reported through
                // setHorizontalMatchStyle.asBinder with the overlap message.
                if (i > transact.AudioAttributesCompatParcelizer() || transact.getDefaultImpl() > i2) {
                    setHorizontalMatchStyle.asBinder("placeholder can not overlap with paragraph.");
                }
                // For example, with i = 10 an item spanning 12 to 15 becomes 2 to 5, and e1() is
                // kept unchanged.
                arrayList.add(new setDensity.onTransact(transact.e1(), transact.AudioAttributesCompatParcelizer() - i, transact.getDefaultImpl() - i));
            }
        }
        return arrayList;
    }
}
