/*
 * Adapts the controller to a Boolean callback, passing each focus change straight to
 * onFocusChange.
 */
package o

internal class FocusChangeListener(
    private val receiver: FocusController,
) :
    Function1<Boolean, Unit> {
    override fun invoke(hasFocus: Boolean) {
        receiver.onFocusChange(hasFocus)
    }
}
