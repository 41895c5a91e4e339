/*
 * Its suspending invoke delegates straight to finish on the dispatcher it was given.
 */
package o

class WriteSuspendSixth(
    private val dispatcher: Source,
) {
    suspend operator fun invoke() {
        dispatcher.finish()
    }
}
