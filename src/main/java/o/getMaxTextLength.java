/*
 * Consumer that casts each received object to `setAnswerButtonColorHint.Receiver` and passes it
 * the owner's `AudioAttributesImplBaseParcelizer`; any other argument type throws
 * `ClassCastException`.
 */
package o;

public final class getMaxTextLength implements getExternalCacheDirs.Consumer {
    public final WindowInsetsControllerCompatImpl26 owner;

    @Override
    public final void onTransact(final Object o) {
        final WindowInsetsControllerCompatImpl26 owner = this.owner;
        ((setAnswerButtonColorHint.Receiver) o).asBinder(owner.AudioAttributesImplBaseParcelizer);
    }

    public getMaxTextLength(final WindowInsetsControllerCompatImpl26 owner) {
        super();
        this.owner = owner;
    }
}
