/*
 * Adapts WindowCallbackWrapper.bindMenuItem to a two-argument function: the config, text params,
 * action supplier, search handler and both indices are fixed at construction, so each invoke call
 * supplies only the event.
 */
package o;

public final class BindMenuItemFunction implements TwoArgFunction
{
    public final BookListUiConfig config;
    public final TextParams textParams;
    public final ActionSupplier actionSupplier;
    public final SearchRequestHandler searchHandler;
    public final int firstIndex;
    public final int secondIndex;
    
    public BindMenuItemFunction(final BookListUiConfig config, final TextParams textParams, final ActionSupplier actionSupplier, final SearchRequestHandler searchHandler, final int firstIndex, final int secondIndex) {
        this.config = config;
        this.textParams = textParams;
        this.actionSupplier = actionSupplier;
        this.searchHandler = searchHandler;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The fields are final, so every call hands the same six values to the static bind.
        final BookListUiConfig config = this.config;
        final TextParams textParams = this.textParams;
        final ActionSupplier actionSupplier = this.actionSupplier;
        final SearchRequestHandler searchHandler = this.searchHandler;
        final int firstIndex = this.firstIndex;
        final int secondIndex = this.secondIndex;
        // Both arguments are cast before the bind runs, so a first argument that is not a
        // PreFlingEvent or a second that is not an Integer throws ClassCastException; null passes
        // either cast.
        final PreFlingEvent event = (PreFlingEvent) o;
        final Integer index = (Integer) o2;
        return WindowCallbackWrapper.bindMenuItem(config, textParams, actionSupplier, searchHandler, firstIndex, secondIndex, event);
    }
}
