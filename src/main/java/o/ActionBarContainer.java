/*
 * Function adapter that stores bounds, goal, content and flags. On invoke it forwards them with
 * the first argument, cast to onNestedPreFling, to getMeasuredHeightWithMargins.e1 and returns
 * Unit.
 */
package o;

import kotlin.Unit;

public final class ActionBarContainer implements getBook {
    public ActionBarContainer(long bounds, addToGoal goal, getBook content, int flags) {
        this.bounds = bounds;
        this.goal = goal;
        this.content = content;
        this.flags = flags;
    }

    public final long bounds;

    public final addToGoal goal;

    public final getBook content;

    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long bounds = this.bounds;
        addToGoal goal = this.goal;
        getBook content = this.content;
        int flags = this.flags;
        onNestedPreFling fling = (onNestedPreFling) obj;
        Integer changedArgument = (Integer) obj2;
        // Remaps the packed three-bit change flags before passing them on.
        int changed = flags | 1;
        int lowBits = 0x12492492 & changed;
        int highBits = 0x24924924 & changed;
        // Example: for flags 0, changed is 1, both masked parts are 0, and changed & 0xc9249249 is
        // 1, so 1 is passed. Bit 0 is always set and survives the remapping.
        getMeasuredHeightWithMargins.e1(bounds, goal, content, fling,
                changed & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }
}
