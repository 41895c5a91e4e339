/*
 * Wraps a ChannelCore as a three-argument cancellation callback: invoke ignores the Throwable and
 * passes the element and its context to ChannelCore.onElementCancellation for that receiver.
 */
package app

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChannelCoreCancellation(receiver: Any?) :
    FunctionReferenceImpl(
        3,
        receiver,
        ChannelCore::class.java,
        "onCancellationImplDoNotCall",
        "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0,
    ),
    (Throwable, Any?, CoroutineContext) -> Unit {
    override fun invoke(th: Throwable, obj: Any?, context: CoroutineContext) {
        ChannelCore.onElementCancellation(this.receiver as ChannelCore, obj, context)
    }
}
