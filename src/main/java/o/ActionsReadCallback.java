/*
 * Adapts SupportedActions.readActions to the ReadCallback interface: the action list and enabled
 * flag are fixed at construction and passed along with each read's list view and entry.
 */
package o;

public final class ActionsReadCallback implements SupportedActions.ReadCallback
{
    public final ActionsList actions;
    public final boolean enabled;
    
    public ActionsReadCallback(final ActionsList actions, final boolean enabled) {
        this.actions = actions;
        this.enabled = enabled;
    }
    
    /**
     * The int argument does not reach readActions.
     */
    @Override
    public final Object read(final ListViewCompat listViewCompat, final ImageTintMode.Entry entry, final int n) {
        return SupportedActions.readActions(this.actions, this.enabled, listViewCompat, entry);
    }
}
