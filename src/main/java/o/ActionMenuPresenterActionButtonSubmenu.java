/*
 * Keeps a delegate next to a config that goes to the superclass, and wraps each value in an
 * isShowingPopup built from this instance, that value and the delegate.
 */
package o;

public final class ActionMenuPresenterActionButtonSubmenu<T> extends dismissPopup<T> {
    private final setBackgroundDrawable<T> delegate;

    public ActionMenuPresenterActionButtonSubmenu(setBackgroundDrawable<T> delegate, BookListUiConfig<? extends T> bookListUiConfig) {
        super(bookListUiConfig);
        this.delegate = delegate;
    }

    @Override
    public final isShowingPopup<T> asBinder(T value) {
        // The third argument is true exactly when the value is null, and the last flag is always
        // passed as true.
        return new isShowingPopup<>((ActionBarOverlayLayoutLayoutParams) this, value, value == null, this.delegate, true);
    }
}
