/*
 * Static factories for getMinimumWidth values: concat and combine pair two values in different
 * wrapper types, withFlow attaches a Flow, and empty and create both yield ToolbarActionBar(0, 0,
 * 0, 0).
 */
package o;

public final class jumpToCurrentState {

    /**
     * Every empty() call shares this instance, while create() builds a fresh one on each call.
     */
    private static final ToolbarActionBar EMPTY = new ToolbarActionBar(0, 0, 0, 0);

    public static final getMinimumWidth concat(getMinimumWidth first, getMinimumWidth second) {
        return new getChangingConfigurations(first, second);
    }

    public static final getMinimumWidth combine(getMinimumWidth first, getMinimumWidth second) {
        return new LayoutIncludeDetector(first, second);
    }

    public static final onWindowVisibilityChanged withFlow(getMinimumWidth base, Flow flow) {
        return new ToolbarActionBarToolbarMenuCallback(base, flow);
    }

    public static final getMinimumWidth empty() {
        return EMPTY;
    }

    public static final getMinimumWidth create() {
        return new ToolbarActionBar(0, 0, 0, 0);
    }
}
