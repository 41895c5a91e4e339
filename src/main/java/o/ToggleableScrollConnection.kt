/*
 * Forwards post-scroll and post-fling deltas to a ScrollController only while isReady is true, and
 * updateReady can change that flag between calls. While not ready, it reports zero.
 */
package o

class ToggleableScrollConnection(
    private val launch: ScrollController,
    private var isReady: Boolean,
) : ScrollConnection {

    fun updateReady(isReady: Boolean) {
        this.isReady = isReady;
    }

    override fun afterScroll(consumed: Long, available: Long, source: Int): Long {
        if (isReady.not()) {
            return PackedOffset.zero()
        }

        return launch.consumeScroll(available)
    }

    override suspend fun afterFling(
        consumed: Long,
        available: Long
    ): PackedVelocity {
        if (isReady.not()) {
            return PackedVelocity.box(PackedVelocity.zero())
        }

        if (launch.isSettled()) {
            return PackedVelocity.box(PackedVelocity.subtract(available, PackedVelocity.zero()))
        }

        // The result is available minus what settle returns; for example, available 100 and a
        // returned 30 give 70.
        return PackedVelocity.box(PackedVelocity.subtract(available, launch.settle(available).unbox()))
    }
}
