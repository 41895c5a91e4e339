/*
 * Function1 that takes a SemanticsPropertyReceiver and returns Unit.INSTANCE.
 */
package o;

import kotlin.Unit;

public final class ReturnUnitFunction implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver group = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        return Unit.INSTANCE;
    }
}
