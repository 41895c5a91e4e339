package com.valnotra.android.reader.download;

import com.valnotra.reader.common.BookViewModel;

import o.WindowInsetsCompatImpl30;
import o.checkAndCastToBindingComponent;
import o.findIncludeIndex;
import o.getDisplayCutout;
import o.getLifecycleOwner;
import o.getTappableElementInsets;

/**
 * Supplier behind the receiver's bookViewModel Lazy. It resolves BookViewModel by class from the
 * owner passed in.
 */
public final class BookDownloadManagerReceiver$bookViewModel extends getTappableElementInsets implements getDisplayCutout {
    private findIncludeIndex owner;
    private getLifecycleOwner qualifier;
    private getDisplayCutout parametersDefinition;

    // Resolves the instance from the owner's own scope, or from the root scope otherwise.
    @Override
    public final Object invoke() {
        findIncludeIndex owner = this.owner;
        return (owner instanceof checkAndCastToBindingComponent ? ((checkAndCastToBindingComponent) owner).asInterface()
                : owner.getKoin().e1.asBinder)
                .onTransact(WindowInsetsCompatImpl30.asBinder(BookViewModel.class), null, null);
    }

    /**
     * qualifier and parametersDefinition always stay null, and invoke passes null for both, so
     * lookup goes by class alone.
     */
    public BookDownloadManagerReceiver$bookViewModel(findIncludeIndex owner) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parametersDefinition = null;
    }
}
