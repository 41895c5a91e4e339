/*
 * Invoking this object suspends on the held dispatcher's await call and does nothing else.
 */
package o

class WriteSuspendFifth(
    private val dispatcher: Source,
) {
    suspend operator fun invoke() {
        dispatcher.await()
    }
}
