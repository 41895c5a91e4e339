/*
 * Two-argument function bound to an applyCompoundDrawableTint target. invoke casts its arguments
 * to Set and getDropDownView and returns applyCompoundDrawableTint.getDefaultImpl of the target
 * and the set.
 */
package o;

import java.util.Set;

public final class SetInvoker implements getBook {
    public final applyCompoundDrawableTint target;

    public SetInvoker(applyCompoundDrawableTint target) {
        this.target = target;
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        getDropDownView view = (getDropDownView) obj2;
        return applyCompoundDrawableTint.getDefaultImpl(this.target, set);
    }
}
