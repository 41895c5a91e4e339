/*
 * Lazily supplies the BookshelfBookUploadViewModel for BookshelfGlobalUploadObserver, which builds
 * this object with a null qualifier and null parameters. invoke reads the owner only when called,
 * so nothing is looked up until the observer first asks for its view model.
 */
package com.valnotra.reader.bookshelf.upload;

import o.EditorInfoCompat;
import o.onOptionsItemSelected;
import o.onPrimaryNavigationFragmentChanged;
import o.requireArguments;
import o.setBundle;
import o.setLongClickable;

public final class BookshelfGlobalUploadObserver$special$$inlined$inject$default$1 extends setBundle implements setLongClickable {
    final onOptionsItemSelected owner;
    final setLongClickable parameters;
    final requireArguments qualifier;

    public BookshelfGlobalUploadObserver$special$$inlined$inject$default$1(onOptionsItemSelected selected, requireArguments qualifier, setLongClickable parameters) {
        super(0);
        this.owner = selected;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        onOptionsItemSelected scopeOwner = this.owner;
        // The lookup source depends on the owner's type. An onPrimaryNavigationFragmentChanged
        // owner supplies its own asInterface(); any other owner supplies the getDefaultImpl.e1 of
        // its getKoin(). e1 is then called with the view model class, the qualifier and the
        // parameters.
        return ((scopeOwner instanceof onPrimaryNavigationFragmentChanged) ? ((onPrimaryNavigationFragmentChanged) scopeOwner).asInterface() : scopeOwner.getKoin().getDefaultImpl.e1).e1(EditorInfoCompat.asBinder(BookshelfBookUploadViewModel.class), this.qualifier, this.parameters);
    }
}
