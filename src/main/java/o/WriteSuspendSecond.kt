/*
 * Invoking this object forwards, as a suspending call, to the held dispatcher's start.
 */
package o

class WriteSuspendSecond(
    private val dispatcher: Source,
) {
    suspend operator fun invoke() {
        dispatcher.start()
    }
}
