/*
 * Callbacks for swipe-to-refresh: turning it on or off, replacing the action run on refresh, and
 * toggling its loading indicator.
 */
package com.valnotra.reader.bookshelf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OnBookshelfSwipeRefreshStateChangeListener {

    void onSwipeRefreshEnablingStateChanged(boolean isSwipeRefreshEnabled);

    void onSwipeRefreshActionChanged(final Function0<Unit> onSwipeRefreshListener);

    void onSwipeRefreshLoadingStateChanged(boolean isLoading);
}
