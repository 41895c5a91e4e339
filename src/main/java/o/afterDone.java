/*
 * Both overloads forward to setMeasureRequested.onTransact; the short one fills the extra list
 * from ReaderThemeColors.getDefaultImpl(). The extra list is passed before flow, which differs
 * from the parameter order here.
 */
package o;

import java.util.List;

public final class afterDone {
    public static userObjectToString create(String str, addToGoal goal, List list, Flow flow, addFirst.asBinder binder) {
        return create(str, goal, list, flow, binder, ReaderThemeColors.getDefaultImpl());
    }

    public static final userObjectToString create(String str, addToGoal goal, List<? extends setDensity.onTransact<? extends setDensity.asInterface>> list, Flow flow, addFirst.asBinder binder, List<setDensity.onTransact<pendingToString>> extraList) {
        return setMeasureRequested.onTransact(str, goal, list, extraList, flow, binder);
    }
}
