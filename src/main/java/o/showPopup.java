/*
 * Function object that applies a stored constraint setup to the constrain.getDefaultImpl it is
 * invoked with. It picks one of three calls depending on which of the two constrain references are
 * set, and it returns Unit in every case.
 */
package o;

import kotlin.Unit;

public final class showPopup implements getOnPerformSearch {
    public final constrain first;
    public final int startIndex;
    public final constrain second;
    public final getStringOrNull flowSource;
    public final int endIndex;
    public final Integer startValue;
    public final Integer endValue;

    public showPopup(constrain first, constrain second, getStringOrNull flowSource, int startIndex, int endIndex, Integer startValue, Integer endValue) {
        this.first = first;
        this.second = second;
        this.flowSource = flowSource;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override // o.getOnPerformSearch
    public final Object invoke(Object obj) {
        constrain first = this.first;
        constrain second = this.second;
        getStringOrNull flowSource = this.flowSource;
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        Number startValue = this.startValue;
        Number endValue = this.endValue;
        constrain.getDefaultImpl impl = (constrain.getDefaultImpl) obj;
        if (first != null && second != null) {
            // In this branch flowSource must be a Flow, or the cast throws ClassCastException.
            // Both Integers are also unboxed here, so they must be non-null.
            Flow flow = (Flow) flowSource;
            accessgetBookshelfViewModel.onTransact(startValue);
            int intValue = startValue.intValue();
            accessgetBookshelfViewModel.onTransact(endValue);
            shouldPreserveIconSpacing.asBinder(impl, flow, first, second, startIndex, endIndex, intValue, endValue.intValue());
        } else if (first != null) {
            shouldPreserveIconSpacing.e1(impl, first, endIndex);
        } else if (second != null) {
            shouldPreserveIconSpacing.e1(impl, second, endIndex);
        }
        return Unit.INSTANCE;
    }
}
