package o;

import java.util.List;

public final class TransformationAverager  {
    // Average item size plus the method's default offset; 0 when there are no items.
    public static final int average(AllCapsTransformationMethod allCapsTransformationMethod) {
        List<SizedItem> list = allCapsTransformationMethod.getItems();
        if (list.isEmpty()) {
            return 0;
        }
        int i = 0;
        for (SizedItem item : list) {
            i += item.getSize();
        }

        // Integer division truncates. For example, sizes 3, 4 and 4 sum to 11, and 11 / 3 gives 3
        // before the default id is added.
        return (i / list.size()) + allCapsTransformationMethod.getDefaultId();
    }


}
