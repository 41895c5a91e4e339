/*
 * Suspend block that runs a LazyValue's provider and returns its result. invoke makes a fresh
 * block for the given scope and continuation, then starts it with Unit. Any throwable is rethrown
 * unchanged.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

final class LazyValueContinuation extends SuspendBlock implements Function2 {
    private int label;
    final LazyValue lazyValue;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
            // A failure passed in on resume is rethrown before the provider runs.
            if (obj instanceof TapZone.Failure) {
                throw ((TapZone.Failure) obj).exception;
            }
            return LazyValue.getProvider(this.lazyValue).invoke();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new block is created on each call, so the provider runs once per invoke.
        return ((LazyValueContinuation) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LazyValueContinuation(this.lazyValue, continuation);
    }

    LazyValueContinuation(LazyValue lazyValue2, Continuation continuation) {
        super(2, continuation);
        this.lazyValue = lazyValue2;
    }

    // Rethrows any throwable without declaring its checked type
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
