/*
 * Abstract base that wraps the given BookListUiConfig in an onMeasureExactFormat at construction
 * and returns that wrapper from asBinder(). Subclasses define getDefaultImpl, which takes a popup
 * and a drawable and returns an onSetBackgroundDrawable.
 */
package o;

public abstract class ActionBarOverlayLayoutLayoutParams<T> {
    private final onSetBackgroundDrawable<T> onTransact;

    public abstract onSetBackgroundDrawable<T> getDefaultImpl(isShowingPopup<T> popup, onSetBackgroundDrawable<T> drawable);

    public onSetBackgroundDrawable<T> asBinder() {
        return this.onTransact;
    }

    private ActionBarOverlayLayoutLayoutParams(BookListUiConfig<? extends T> bookListUiConfig) {
        this.onTransact = (onSetBackgroundDrawable<T>) new onMeasureExactFormat(bookListUiConfig);
    }

    /**
     * The byte parameter is ignored; this constructor only forwards to the private one.
     */
    public ActionBarOverlayLayoutLayoutParams(BookListUiConfig bookListUiConfig, byte b) {
        this(bookListUiConfig);
    }
}
