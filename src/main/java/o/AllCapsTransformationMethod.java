/*
 * Layout description with required items, offsets and total count; orientation defaults to
 * vertical, padding and spacing to zero, and packedSize to the FlowWidgetsList default.
 */
package o;

import java.util.List;

public interface AllCapsTransformationMethod {
    default long packedSize() {
        FlowWidgetsList.Defaults defaults = FlowWidgetsList.defaults;
        return FlowWidgetsList.Defaults.defaultValue();
    }

    default Orientation orientation() {
        return Orientation.Vertical;
    }

    List<ItemInfo> items();

    int startOffset();

    default int leadingPadding() {
        return 0;
    }

    int endOffset();

    default int trailingPadding() {
        return 0;
    }

    default int spacing() {
        return 0;
    }

    int totalCount();
}
