package o;

/**
 * Holds one menu item. The argument is cast, so anything other than a callback or null throws
 * ClassCastException.
 */
public final class MenuItemFunction implements ObjectFunction {
    public final ActionMenuItem dnsClientDefault;

    public MenuItemFunction(ActionMenuItem dnsClientDefault) {
        this.dnsClientDefault = dnsClientDefault;
    }

    @Override
    public final Object invoke(Object obj) {
        // the argument is only type-checked, the result depends on the menu item alone
        EffectScope effectScope = (EffectScope) obj;
        return WindowCallbackWrapperApi26Impl.forItem(this.dnsClientDefault);
    }
}
