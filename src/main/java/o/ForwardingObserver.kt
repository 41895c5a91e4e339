package o

/**
 * Listener that sends an outcome for every new value, depending on whether the providers accept it.
 */
internal class ForwardingObserver<T>(
    private val providers: JvmViewModelProviders<T>,
    private val model: ReaderViewModel
) : getViewModellifecycle_viewmodel_release<T> {
    override fun getDefaultImpl(value: T) {
        // Every value posts an outcome; rejected values post Empty instead of being skipped.
        val outcome = when {
            // The outcome carries currentValue(), not the received value.
            providers.accept(value) -> Outcome.Value(providers.currentValue())
            else -> Outcome.Empty
        }
        model.outcomes.post(outcome)
    }
}
