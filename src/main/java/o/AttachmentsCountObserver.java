/*
 * Pushes each observed value into an AttachmentsIndicator as its attachment count.
 */
package o;

import androidx.lifecycle.Observer;

public final class AttachmentsCountObserver implements Observer {
    private AttachmentsIndicator target;

    public AttachmentsCountObserver(AttachmentsIndicator attachmentsIndicator) {
        this.target = attachmentsIndicator;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object object) {
        // A null or non-Integer value throws here on the cast or the unboxing.
        this.target.setAttachmentsCount(((Integer) object).intValue());
    }
}
