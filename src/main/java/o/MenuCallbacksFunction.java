/*
 * Maps its argument, which must be a MenuPresenter, to whatever the popup theme's mapper returns
 * for that presenter's key.
 */
package o;

public final class MenuCallbacksFunction implements SingleArgFunction {
    public final PopupTheme popupTheme;

    public MenuCallbacksFunction(PopupTheme popupTheme) {
        this.popupTheme = popupTheme;
    }

    @Override // o.SingleArgFunction
    public final Object invoke(Object obj) {
        return this.popupTheme.mapper.map(((MenuPresenter) obj).key);
    }
}
