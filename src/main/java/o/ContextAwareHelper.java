/*
 * Keeps the given registry holder and derives lazyValue once, in the constructor, from the
 * FlowWidgetsList companion through two static conversions.
 */
package o;

public final class ContextAwareHelper implements onStop {
    private AlertControllerAlertParams3<ActivityResultRegistry> registryHolder;
    final ActionMenuViewMenuBuilderCallback<FlowWidgetsList> lazyValue;

    public ContextAwareHelper(AlertControllerAlertParams3<ActivityResultRegistry> registryHolder) {
        this.registryHolder = registryHolder;
        FlowWidgetsList.asInterface companion = FlowWidgetsList.e1;
        this.lazyValue = AppCompatAutoCompleteTextView.onTransact(FlowWidgetsList.asInterface(companion.getDefaultImpl()));
    }
}
