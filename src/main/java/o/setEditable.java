/*
 * Forwards each accepted object, cast to setAnswerButtonColorHint.Receiver, to its e1 with the
 * owner's ParcelableVolumeInfo; other types throw ClassCastException.
 */
package o;

public final class setEditable implements getExternalCacheDirs.Consumer {
    public final onViewStateRestored owner;

    public setEditable(onViewStateRestored owner) {
        this.owner = owner;
    }

    @Override // o.getExternalCacheDirs.Consumer
    public final void accept(Object obj) {
        ((setAnswerButtonColorHint.Receiver) obj).e1(this.owner.ParcelableVolumeInfo);
    }
}
