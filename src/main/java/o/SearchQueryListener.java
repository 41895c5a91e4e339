/*
 * Action state that receives SearchQuery values through onQuery and holds a callback typed to
 * accept a SearchQuery.
 */
package o;

import kotlin.Unit;

public final class SearchQueryListener extends ActionStateContainer.ActionState implements SearchQueryReceiver {
    private ResultCallback<? super SearchQuery, Unit> callback;

    @Override // o.SearchQueryReceiver
    public final void onQuery(SearchQuery query) {
        throw null;
    }
}
