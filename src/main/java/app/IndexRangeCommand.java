/*
 * RangeCommand that replaces a span of the target's items with a supplied list, using start and
 * end indexes fixed at construction.
 */
package app;

import java.util.List;

public final class IndexRangeCommand implements ControllerImpl.RangeCommand {
    public final ControllerImpl source;
    public final int startIndex;

    public final int endIndex;

    @Override
    public final void apply(ItemTarget itemTarget, SessionHost.ControllerInfo controllerInfo, List list) {
        ControllerImpl source = this.source;
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        // Both bounds go through the owner's resolveIndex with the same controller info and target
        // before replaceRange, so start and end are treated the same way.
        itemTarget.replaceRange(source.resolveIndex(controllerInfo, itemTarget, startIndex),
                source.resolveIndex(controllerInfo, itemTarget, endIndex), list);
    }

    public IndexRangeCommand(ControllerImpl source, int startIndex, int endIndex) {
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
