/*
 * Holds fourteen settings for an onKey node and never changes them after construction. asBinder
 * builds a new onKey from every field through createState. getDefaultImpl passes the same fields
 * to an existing onKey through apply, so both paths read the same state. equals and hashCode
 * compare holders by these settings.
 */
package o;

import java.util.List;

import kotlin.Unit;

public final class getInitialMenuPosition extends addChildrenForExpandedActionView {
    private final setDensity density;
    private final addToGoal goal;
    private final addFirst.asBinder binder;
    private final getOnPerformSearch<PriorityGoalRowGoalVariableAccessor, Unit> onPerform;
    private final int flags;
    private final boolean enabled;
    private final int mode;
    private final int index;
    private final List<setDensity.onTransact<pendingToString>> items;
    private final getOnPerformSearch<List<ForwardingListener>, Unit> filter;
    private final findMenuItemForSubmenu submenu;
    private final setBaselineAligned align;
    private final getCallback callback;
    private final getOnPerformSearch<onKey.asBinder, Unit> onSelect;

    /**
     * Private full constructor. filter and submenu may be null, and every argument is stored as
     * given, including the list reference, with no checks.
     */
    private getInitialMenuPosition(setDensity setdensity, addToGoal addtogoal, addFirst.asBinder asbinder,
                                   getOnPerformSearch<? super PriorityGoalRowGoalVariableAccessor, Unit> getonperformsearch, int flags,
                                   boolean flag2, int i, int i2, List<setDensity.onTransact<pendingToString>> list,
                                   getOnPerformSearch<? super List<ForwardingListener>, Unit> getonperformsearch2 /*nullable*/,
                                   findMenuItemForSubmenu findmenuitemforsubmenu /*nullable*/, setBaselineAligned setbaselinealigned,
                                   getCallback getcallback, getOnPerformSearch<? super onKey.asBinder, Unit> getonperformsearch3) {
        super();
        density = setdensity;
        goal = addtogoal;
        binder = asbinder;
        // The unchecked cast only narrows the wildcard type for storage. Generics are erased, so
        // nothing is checked at run time.
        onPerform = (getOnPerformSearch<PriorityGoalRowGoalVariableAccessor, Unit>) getonperformsearch;
        this.flags = flags;
        enabled = flag2;
        mode = i;
        index = i2;
        items = list;
        // The raw-type step lets the nullable filter take the exact generic type; a null stays
        // null.
        filter = (getOnPerformSearch<List<ForwardingListener>, Unit>) (getOnPerformSearch) getonperformsearch2;
        submenu = findmenuitemforsubmenu;
        align = setbaselinealigned;
        callback = getcallback;
        onSelect = (getOnPerformSearch<onKey.asBinder, Unit>) getonperformsearch3;
    }

    // The submenu is left unset.
    public getInitialMenuPosition(setDensity setdensity, addToGoal addtogoal, addFirst.asBinder asbinder,
                                  getOnPerformSearch getonperformsearch, int i, boolean flag,
                                  int i1, int i2, List list,
                                  getOnPerformSearch getonperformsearch1,
                                  setBaselineAligned setbaselinealigned, getCallback getcallback,
                                  getOnPerformSearch getonperformsearch2) {
        // The parameters are raw types, so unchecked values pass straight into the private
        // constructor's generic parameters.
        this(setdensity, addtogoal, asbinder, getonperformsearch, i, flag, i1, i2, list, getonperformsearch1, null, setbaselinealigned, getcallback, getonperformsearch2);
    }

    @Override
    public final setTextMetricsParamsCompat.e1 asBinder() {
        // Each call builds a new node. The cast to setTextMetricsParamsCompat.e1 is checked at run
        // time.
        return (setTextMetricsParamsCompat.e1) createState();
    }

    @Override
    public final void getDefaultImpl(setTextMetricsParamsCompat.e1 node) {
        // node must be an onKey, such as one returned by asBinder; any other
        // setTextMetricsParamsCompat.e1 throws ClassCastException.
        apply((onKey) node);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof getInitialMenuPosition))
            return false;
        getInitialMenuPosition in = (getInitialMenuPosition) object;
        // Fields are checked in a fixed order and the first mismatch returns false. The order
        // changes only how soon a mismatch is found, not the result.
        if (!accessgetBookshelfViewModel.onTransact(align, in.align))
            return false;
        if (!accessgetBookshelfViewModel.onTransact(density, in.density))
            return false;
        if (!accessgetBookshelfViewModel.onTransact(goal, in.goal))
            return false;
        if (!accessgetBookshelfViewModel.onTransact(items, in.items))
            return false;
        if (!accessgetBookshelfViewModel.onTransact(binder, in.binder))
            return false;
        // The function fields onPerform, onSelect and filter are compared by identity. Two
        // distinct objects with the same behaviour therefore make the holders unequal.
        if (onPerform != in.onPerform)
            return false;
        if (onSelect != in.onSelect)
            return false;
        // flags is compared and hashed through updateHierarchy helpers rather than plain int
        // operators, so equals and hashCode keep using that pair together.
        if (!updateHierarchy.asBinder(flags, in.flags))
            return false;
        if (enabled != in.enabled)
            return false;
        if (mode != in.mode)
            return false;
        if (index != in.index)
            return false;
        if (filter != in.filter)
            return false;
        if (!accessgetBookshelfViewModel.onTransact(submenu, in.submenu))
            return false;
        if (!accessgetBookshelfViewModel.onTransact(callback, in.callback))
            return false;
        // callback is left out of hashCode only, so equal instances still hash alike.
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiply-by-31 step, and int overflow simply wraps. For
        // example, a density hash of 1 and a goal hash of 2 give 31 * 1 + 2 = 33 after the second
        // step. density, goal and binder are hashed with no null check, so they must be non-null
        // here.
        int hash = density.hashCode();
        hash = 31 * hash + goal.hashCode();
        hash = 31 * hash + binder.hashCode();
        getOnPerformSearch<PriorityGoalRowGoalVariableAccessor, Unit> onPerform2 = onPerform;
        hash = 31 * hash + (onPerform2 != null ? onPerform2.hashCode() : 0);
        hash = 31 * hash + updateHierarchy.getDefaultImpl(flags);
        hash = 31 * hash + Boolean.hashCode(enabled);
        hash = 31 * hash + Integer.hashCode(mode);
        hash = 31 * hash + Integer.hashCode(index);
        List<setDensity.onTransact<pendingToString>> elements = items;
        // Each nullable field adds 0 when null instead of throwing.
        hash = 31 * hash + (elements != null ? items.hashCode() : 0);
        getOnPerformSearch<List<ForwardingListener>, Unit> function22 = filter;
        hash = 31 * hash + (function22 != null ? filter.hashCode() : 0);
        findMenuItemForSubmenu lazyLayoutItemProvider2 = submenu;
        hash = 31 * hash + (lazyLayoutItemProvider2 != null ? submenu.hashCode() : 0);
        setBaselineAligned horizontalAlignment2 = align;
        hash = 31 * hash + (horizontalAlignment2 != null ? align.hashCode() : 0);
        getOnPerformSearch<onKey.asBinder, Unit> function2 = onSelect;
        hash = 31 * hash + (function2 != null ? onSelect.hashCode() : 0);
        return hash;
    }

    private onKey createState() {
        // Passes all fourteen fields in their declaration order, then a byte 0 argument, so this
        // list must follow onKey's parameter order.
        return new onKey(
                density,
                goal,
                binder,
                onPerform,
                flags,
                enabled,
                mode,
                index,
                items,
                filter,
                submenu,
                align,
                callback,
                onSelect,
                (byte) 0
        );
    }

    private void apply(onKey node) {
        // Java evaluates the four argument calls left to right before node.getDefaultImpl runs:
        // two asInterface calls, then e1 with eight fields, then onTransact with the remaining
        // four. Together they cover all fourteen fields, with goal passed twice.
        node.getDefaultImpl(node.asInterface(align, goal),
                node.asInterface(density),
                node.e1(goal, items, index,
                        mode, enabled, binder, flags, callback),
                node.onTransact(onPerform, filter,
                        submenu, onSelect));
    }
}
