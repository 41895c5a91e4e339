/*
 * Callback adapter that calls the controller's no-argument asBinder, then wraps the given icon in
 * a new setAnswerButtonColorHint.asInterface and passes it to the receiver's onTransact.
 */
package o;

public final class AccessibilityViewCommand implements getExternalCacheDirs.asInterface {
    public AccessibilityViewCommand(WindowInsetsControllerCompatImpl26 controller) {
        this.controller = controller;
    }

    public final WindowInsetsControllerCompatImpl26 controller;

    @Override
    public final void e1(Object obj, setSmallIcon icon) {
        WindowInsetsControllerCompatImpl26 controller = this.controller;
        setAnswerButtonColorHint.e1 receiver = (setAnswerButtonColorHint.e1) obj;
        controller.asBinder();
        receiver.onTransact(new setAnswerButtonColorHint.asInterface(icon));
    }

}
