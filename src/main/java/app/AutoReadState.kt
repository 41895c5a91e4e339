package app

/**
 * What auto-read is doing. Running is a session that plays or is paused at a position: the reader
 * that runs it can be reopened.
 */
sealed class AutoReadState {
    data object Idle : AutoReadState()

    /** Neither media overlay nor text-to-speech can play the visible content. */
    data object Unavailable : AutoReadState()

    /** The parts of a chapter are being loaded. */
    data object Preparing : AutoReadState()

    data class Failed(val error: Throwable) : AutoReadState()

    sealed class Running : AutoReadState() {
        abstract val position: AutoReadPosition
    }

    data class Playing(override val position: AutoReadPosition) : Running()

    data class Paused(override val position: AutoReadPosition) : Running()
}
