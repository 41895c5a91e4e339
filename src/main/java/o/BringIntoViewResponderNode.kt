/*
 * Answers bring-into-view requests by working out a target rect and handing it to the held hasText
 * responder. A call to getDefaultImpl(LayoutCoordinates) sets the asInterface flag, and until then
 * every rect lookup returns null. onTransact then runs two child coroutines at the same time, both
 * built on localRect.
 */
package o

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class BringIntoViewResponderNode(private var getDefaultImpl: hasText) : setTextMetricsParamsCompat.e1(), getCardBackground, addSystemView {
    /**
     * Set only by getDefaultImpl(LayoutCoordinates) and never cleared here, so rect requests stay
     * null until that call has happened once.
     */
    private var asInterface: Boolean = false
    private var e1: Boolean = false

    fun asInterface(): hasText = getDefaultImpl

    override fun r_() = e1

    override fun getDefaultImpl(dp: LayoutCoordinates) {
        asInterface = true
    }

    override suspend fun onTransact(
        dp: LayoutCoordinates,
        config: () -> Rect?,
    ) {
        // Wrapped in a lambda so that the second coroutine computes the rect only when it is
        // invoked, and the result passes through the responder's asInterface mapping.
        val bindConfig = { asBinder(this, dp, config) }

        // coroutineScope suspends until both children finish, and if either child fails, the other
        // is cancelled.
        coroutineScope {
            launch {
                getDefaultImpl.asBinder { e1(this@BringIntoViewResponderNode, dp, config) }
            }
            launch {
                val listViewModel = this@BringIntoViewResponderNode as TintContextWrapper
                listViewModel.asInterface(bindConfig)
            }
        }
    }

    companion object {
        private fun e1(
            data: BringIntoViewResponderNode,
            dp: LayoutCoordinates,
            config: () -> Rect?,
        ): Rect? {
            return localRect(data, dp, config)
        }

        private fun localRect(
            data: BringIntoViewResponderNode,
            dp: LayoutCoordinates,
            config: () -> Rect?,
        ): Rect? {
            // Each guard returns null early, so the caller gets no rect unless all four checks
            // pass.
            if (!data.MediaSessionCompatResultReceiverWrapper()) {
                return null
            }
            if (!data.asInterface) {
                return null
            }
            val provider = (data as TintContextWrapper).read()
            // Coordinates whose read() is false are dropped rather than used.
            val selection = dp.takeIf { it.read() } ?: return null
            val listSelections = config() ?: return null
            return initialize.e1(provider, selection, listSelections)
        }

        private fun asBinder(
            data: BringIntoViewResponderNode,
            dp: LayoutCoordinates,
            config: () -> Rect?,
        ): Rect? {
            return localRect(data, dp, config)?.let {
                data.getDefaultImpl.asInterface(it)
            }
        }
    }
}
