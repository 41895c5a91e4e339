/*
 * Adapts a ChannelCore into a cancellation callback for result values. The second argument must be
 * a ResultBox, which is unwrapped to its value before ChannelCore.onResultCancellation receives it
 * with the context; the Throwable is ignored.
 */
package app

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChannelCoreResultCancellation(receiver: Any?) :
    FunctionReferenceImpl(
        3,
        receiver,
        ChannelCore::class.java,
        "onCancellationChannelResultImplDoNotCall",
        "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0,
    ),
    (Throwable, Any?, CoroutineContext) -> Unit {
    override fun invoke(th: Throwable, channelResult: Any?, context: CoroutineContext) {
        ChannelCore.onResultCancellation(
            this.receiver as ChannelCore,
            (channelResult as ResultBox).value,
            context,
        )
    }
}
