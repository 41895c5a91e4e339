/*
 * Lists the keys of a map whose values have neither removed nor asBinder set, then narrows that
 * list to the keys the predicate accepts. The result follows the input map's iteration order.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class isStateSaved {
    public static final List<String> filterKeys(Map<String, isRemoving> map, getOnPerformSearch<? super String, Boolean> getonperformsearch) {
        accessgetBookshelfViewModel.onTransact((Object) map, "");
        accessgetBookshelfViewModel.onTransact(getonperformsearch, "");
        // The LinkedHashMap keeps the surviving entries in the order they were met, and the
        // returned list follows that order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            Boolean removed;
            isRemoving isremoving = (isRemoving) entry.getValue();
            if (isremoving != null) {
                removed = isremoving.removed;
            } else {
                removed = null;
            }
            accessgetBookshelfViewModel.onTransact(removed);
            if (!removed.booleanValue() && !isremoving.asBinder) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable<String> iterable = (Iterable) linkedHashMap.keySet();
        Collection arrayList = new ArrayList();
        for (String str : iterable) {
            // The predicate runs once per surviving key, only after the whole first filter has
            // finished.
            if (((Boolean) getonperformsearch.invoke(str)).booleanValue()) {
                arrayList.add(str);
            }
        }
        return (List) arrayList;
    }
}
