/*
 * Adapts a float mapper into a Receiver: receive gives Decorator a callback that maps values and
 * records each result's sign, and marks the span while the caller's block runs.
 */
package o

import kotlinx.coroutines.coroutineScope

internal class FlagTracker(val mapper: (Float) -> Float) : Receiver {

    // Maps the value and records whether the result was positive or negative.
    private val callback = object : FloatCallback {
        override fun transform(value: Float): Float {
            // NaN yields 0f without calling mapper, so both sign flags keep their earlier values.
            if (value.isNaN()) return 0f
            return mapper(value).also {
                increasingFlag.value = it > 0
                // A zero result clears both flags.
                decreasingFlag.value = it < 0
            }
        }
    }

    private val decorator = Decorator()

    // True while a block passed to receive is running.
    private val activeFlag = valueHolderOf(false)
    private val increasingFlag = valueHolderOf(false)
    private val decreasingFlag = valueHolderOf(false)

    override suspend fun receive(
        flagGroup: Priority,
        block: suspend (FloatCallback) -> Unit
    ) {
        coroutineScope {
            decorator.receive(callback, flagGroup) {
                activeFlag.value = true
                try {
                    block.invoke(it)
                } finally {
                    // Runs even when the block throws or is cancelled.
                    activeFlag.value = false
                }
            }
        }
    }

    /**
     * Calls mapper directly, with no NaN check and no flag updates.
     */
    override fun transform(value: Float): Float = mapper(value)
    override fun isIncreasing(): Boolean = activeFlag.value
}
