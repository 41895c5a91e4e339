package o;

import kotlin.Unit;

public final class ReturnUnitFunction implements getOnPerformSearch {
    @Override // o.getOnPerformSearch
    public final Object invoke(Object obj) {
        setTransitionGroup group = (setTransitionGroup) obj;
        return Unit.INSTANCE;
    }
}
