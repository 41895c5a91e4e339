/*
 * Static factories that wrap a BookListUiConfig or a function into dismissPopup implementations,
 * plus two group functions that run a getBook body on an onNestedPreFling. Each group function
 * opens a group with a constant key and registers its popup or popups. It then invokes the body
 * and calls a finishing method. If AudioAttributesCompatParcelizer then returns a non-null
 * setShowDefaultActivity, the function hands it a callback object. That callback comes back in
 * through the Unit-returning overloads with the same popup, body and flags.
 */
package o;

import kotlin.Unit;

public final class ActionBarOverlayLayout3 {
    public static dismissPopup asBinder(BookListUiConfig bookListUiConfig) {
        return createWithDrawable(AppCompatAutoCompleteTextView.getDefaultImpl(), bookListUiConfig);
    }

    public static final <T> dismissPopup<T> createWithDrawable(setBackgroundDrawable<T> drawable, BookListUiConfig<? extends T> bookListUiConfig) {
        return (dismissPopup<T>) new ActionMenuPresenterActionButtonSubmenu(drawable, bookListUiConfig);
    }

    public static final <T> dismissPopup<T> onTransact(BookListUiConfig<? extends T> bookListUiConfig) {
        return (dismissPopup<T>) new applySupportBackgroundTint(bookListUiConfig);
    }

    public static final <T> dismissPopup<T> asBinder(getOnPerformSearch<? super ActionBarOverlayLayout2, ? extends T> search) {
        return (dismissPopup<T>) new access300(search);
    }

    public static final void asBinder(final isShowingPopup<?>[] popups, final getBook<? super onNestedPreFling, ? super Integer, Unit> book, onNestedPreFling fling, final int i) {
        // The key 415205898 is a constant for this function. Every later call in this method goes
        // to the returned onNestedPreFling, not to the fling that was passed in.
        onNestedPreFling started = fling.startGroup(415205898);
        started.getDefaultImpl(popups);
        // The body gets the caller's flags shifted right by three, with only bits 1 to 3 kept. For
        // example, i = 127 gives 15 & 14 = 14, and i = 8 gives 1 & 14 = 0.
        book.invoke(started, Integer.valueOf((i >> 3) & 14));
        started.read();
        setShowDefaultActivity activity = started.AudioAttributesCompatParcelizer();
        // When the result is null, no callback object is created or registered.
        if (activity != null) {
            activity.getDefaultImpl(new ActionBarOverlayLayoutNoSystemUiLayoutFlagView(popups, book, i));
        }
    }

    /**
     * Counterpart of the array version for a single popup. It registers through onTransact,
     * finishes with IconCompatParcelizer rather than read, and uses its own group key.
     */
    public static final void asInterface(final isShowingPopup<?> popup, final getBook<? super onNestedPreFling, ? super Integer, Unit> book, onNestedPreFling fling, final int i) {
        onNestedPreFling started = fling.startGroup(-149765515);
        started.onTransact(popup);
        book.invoke(started, Integer.valueOf((i >> 3) & 14));
        started.IconCompatParcelizer();
        setShowDefaultActivity activity = started.AudioAttributesCompatParcelizer();
        if (activity != null) {
            activity.getDefaultImpl(new ActionMenuPresenter(popup, book, i));
        }
    }

    public static Unit asBinder(isShowingPopup[] popups, getBook book, int i, onNestedPreFling fling) {
        // Bit 0 is forced on, so i = 4 becomes 5 here. The regrouping below then turns 5 into 3,
        // because bit 2 moves down into bit 1 and bit 2 clears.
        int flags = i | 1;
        // In every three-bit group bit 0 stays, bit 1 becomes (bit 1 | bit 2) and bit 2 becomes (bit 1 & bit 2)
        asBinder((isShowingPopup<?>[]) popups, (getBook<? super onNestedPreFling, ? super Integer, Unit>) book, fling, (flags & 0xc9249249) | (((flags & 0x24924924) >> 1) | (flags & 0x12492492)) | (((flags & 0x12492492) << 1) & (flags & 0x24924924)));
        // The Unit return value lets the callback classes return this result directly from invoke.
        return Unit.INSTANCE;
    }

    public static Unit onTransact(isShowingPopup popup, getBook book, int i, onNestedPreFling fling) {
        int flags = i | 1;
        // In every three-bit group bit 0 stays, bit 1 becomes (bit 1 | bit 2) and bit 2 becomes (bit 1 & bit 2)
        asInterface((isShowingPopup<?>) popup, (getBook<? super onNestedPreFling, ? super Integer, Unit>) book, fling, (flags & 0xc9249249) | (((flags & 0x24924924) >> 1) | (flags & 0x12492492)) | (((flags & 0x12492492) << 1) & (flags & 0x24924924)));
        return Unit.INSTANCE;
    }
}
