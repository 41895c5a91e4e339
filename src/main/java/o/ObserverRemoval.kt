package o

/**
 * Removes the forwarding listener from the tracked source once awaiting ends.
 */
internal class ObserverRemoval<T>(
    private val providers: JvmViewModelProviders<T>,
    private val observer: getViewModellifecycle_viewmodel_release<T>
) : () -> Unit {
    /**
     * Detaches the exact observer instance that observe registered.
     */
    override fun invoke() {
        providers.liveData.onTransact(observer)
    }
}
