package o

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ChannelFlowBuilder {
    // Runs the block in its own job and emits to the collector whatever the block sends into a rendezvous channel;
    // the channel is closed when the block finishes, or closed with its failure.
    fun <T> build(block: suspend ChannelProducerScope<T>.() -> Unit): Flow<T> = flow {
        coroutineScope {
            val channel = Channel<T>()
            val job = launch {
                try {
                    // Waits for any coroutines the block launches, so the channel closes only
                    // after all their sends.
                    coroutineScope {
                        block(ChannelProducerScope(this, channel))
                    }
                    channel.close()
                } catch (e: Throwable) {
                    channel.close(e)
                }
            }
            // Ends when the channel closes; a failure passed to close is rethrown here to the
            // collector.
            for (element in channel) {
                emit(element)
            }
            job.cancel()
        }
    }
}
