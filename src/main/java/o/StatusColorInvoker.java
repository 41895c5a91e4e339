/*
 * An adapter that unboxes its single argument as a Float and passes it, with the stored target, to
 * StatusColorUpdater.update.
 */
package o;

public final class StatusColorInvoker implements OneArgFunction {
    public final StatusColorUpdater target;

    public StatusColorInvoker(final StatusColorUpdater target) {
        this.target = target;
    }

    @Override
    public final Object invoke(final Object x) {
        return StatusColorUpdater.update(target, ((Float) x).floatValue());
    }
}
