/*
 * Invoking this object suspends on the held dispatcher's finish call and does nothing more.
 */
package o

class WriteSuspendFourth(
    private val dispatcher: Source,
) {
    suspend operator fun invoke() {
        dispatcher.finish()
    }
}
