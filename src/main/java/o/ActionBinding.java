/*
 * Holds an action item and a long value and supplies both to ItemBinder whenever it is asked to
 * create a value.
 */
package o;

public final class ActionBinding implements ItemBinder.ValueFactory {
    public final ActionItem action;
    public final long value;

    public ActionBinding(ActionItem action, long j) {
        this.action = action;
        this.value = j;
    }

    /**
     * Hands the stored pair, the list view and the scope to ItemBinder; the int argument is not
     * used here.
     */
    public final Object create(ListViewCompat listViewCompat, StyleContext.Scope scope, int i) {
        return ItemBinder.access$3500(this.action, this.value, listViewCompat, scope);
    }
}
