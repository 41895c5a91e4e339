package com.valnotra.android.reader.download;

import o.WindowInsetsCompatImpl30;
import o.checkAndCastToBindingComponent;
import o.findIncludeIndex;
import o.getDisplayCutout;
import o.getLifecycleOwner;
import o.getTappableElementInsets;
import o.load;

/**
 * Supplier behind the receiver's logger Lazy. It resolves load by class.
 */
public final class BookDownloadManagerReceiver$logger extends getTappableElementInsets implements getDisplayCutout {
    private findIncludeIndex owner;
    private getLifecycleOwner qualifier;
    private getDisplayCutout parametersDefinition;

    /**
     * Uses the owner's own scope when it has one, otherwise the one reached through getKoin.
     */
    @Override
    public final Object invoke() {
        findIncludeIndex owner = this.owner;
        return (owner instanceof checkAndCastToBindingComponent ? ((checkAndCastToBindingComponent) owner).asInterface()
                : owner.getKoin().e1.asBinder)
                .onTransact(WindowInsetsCompatImpl30.asBinder(load.class), null, null);
    }

    /**
     * qualifier and parametersDefinition stay null, so resolution uses the class only.
     */
    public BookDownloadManagerReceiver$logger(findIncludeIndex owner) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parametersDefinition = null;
    }
}
