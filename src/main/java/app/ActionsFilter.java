/*
 * An action that hands the stored ActionsSource, the list view and the params to
 * ActionDispatcher.access$4000, ignoring its int argument.
 */
package app;

public final class ActionsFilter implements ActionDispatcher.Action
{
    public final ActionsSource delegate;
    
    public ActionsFilter(final ActionsSource delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Object invoke(final ListViewCompat listViewCompat, final ActionContext.Params params, final int n) {
        return ActionDispatcher.access$4000(delegate, listViewCompat, params);
    }
}
