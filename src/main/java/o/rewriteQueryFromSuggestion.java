/*
 * Routes key events to one of two replaceable handlers. getDefaultImpl uses downHandler and
 * asInterface uses upHandler. Each wraps the KeyEvent in a new getChildBoundsWithinSearchView and
 * returns the handler's Boolean result.
 */
package o;

import android.view.KeyEvent;

final class rewriteQueryFromSuggestion extends o.ActionState implements launchIntent {
    /**
     * Either handler may be null, and the matching method then returns false.
     */
    public rewriteQueryFromSuggestion(getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> downHandler, getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> upHandler) {
        this.downHandler = downHandler;
        this.upHandler = upHandler;
    }

    /**
     * Later events go to the new handler, and passing null makes getDefaultImpl return false.
     */
    public final void setDownHandler(getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> handler) {
        this.downHandler = handler;
    }

    /**
     * Passing null makes asInterface return false for every later event.
     */
    public final void setUpHandler(getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> handler) {
        this.upHandler = handler;
    }


    @Override
    public final boolean getDefaultImpl(KeyEvent event) {
        getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> downHandler = this.downHandler;
        // The handler is read into a local once, so the null test and the call use the same
        // reference.
        return downHandler != null ? downHandler.invoke(new getChildBoundsWithinSearchView(event)) : false;
    }


    @Override
    public final boolean asInterface(KeyEvent event) {
        getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> upHandler = this.upHandler;
        return upHandler != null ? upHandler.invoke(new getChildBoundsWithinSearchView(event)) : false;
    }

    private getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> downHandler;
    private getOnPerformSearch<? super getChildBoundsWithinSearchView, Boolean> upHandler;
}
