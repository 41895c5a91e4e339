/*
 * Extends a base that fills a record for each index, and attaches a fixed source info object to
 * each record after the superclass has filled it.
 */
package o;

public final class ActionProviderVisibilityListener extends TextDirectionHeuristicsCompatTextDirectionHeuristicInternal {
    private final getActionsListWithSystemActions sourceInfo;

    public ActionProviderVisibilityListener(areNotificationsEnabled areNotificationsEnabled, getActionsListWithSystemActions getActionslistwithsystemactions) {
        super(areNotificationsEnabled);
        this.sourceInfo = getActionslistwithsystemactions;
    }

    @Override // o.TextDirectionHeuristicsCompatTextDirectionHeuristicInternal, o.areNotificationsEnabled
    public final areNotificationsEnabled.onTransact onTransact(int i, areNotificationsEnabled.onTransact ontransact, long j) {
        super.onTransact(i, ontransact, j);
        ontransact.MediaSessionCompatToken = this.sourceInfo;
        // sourceItem comes from the source info's asInterface member when that is present, and is
        // null otherwise. The record passed in is changed in place and returned.
        ontransact.sourceItem = this.sourceInfo.asInterface != null ? this.sourceInfo.asInterface.MediaBrowserCompatMediaItem : null;
        return ontransact;
    }
}
