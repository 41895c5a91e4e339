/*
 * Two-argument function bound to a PagingDataEpoxyController. It unboxes the first argument as an
 * Integer position and passes it, with the untouched second argument and the controller, to a
 * static helper on PagingDataEpoxyController.
 */
package o;

import com.airbnb.epoxy.paging3.PagingDataEpoxyController;

public final class ControllerPositionFunction implements Function2 {
    private PagingDataEpoxyController controller;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return PagingDataEpoxyController.$r8$lambda$Tj1yobmZvoGUQTi36vpsAx7qqOM(this.controller, ((Integer) obj).intValue(), (Object) obj2);
    }

    public ControllerPositionFunction(PagingDataEpoxyController pagingDataEpoxyController) {
        this.controller = pagingDataEpoxyController;
    }
}
