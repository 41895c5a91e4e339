package o

/**
 * Load states for refresh, prepend and append, together with those of the source and, if any,
 * of the mediator.
 */
data class CombinedLoadStates(
    val refresh: LoadState,
    internal val prepend: LoadState,
    val append: LoadState,
    internal val source: LoadStates,
    private val mediator: LoadStates?
)
