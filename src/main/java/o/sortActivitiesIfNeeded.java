package o;

import kotlin.Unit;

public final class sortActivitiesIfNeeded implements canShowOverflowMenu {
    private final BookListUiConfig<Unit> action;
    private final setImageLevel state;

    public sortActivitiesIfNeeded(BookListUiConfig<Unit> bookListUiConfig) {
        this.action = bookListUiConfig;
        // The state starts at 0.
        this.state = new setImageLevel(0);
    }

    @Override // o.canShowOverflowMenu
    public final void asInterface() {
        // Returns early only when the check against 1 succeeds; otherwise the action runs again on
        // each call.
        if (this.state.compareAndSet(1, 1)) {
            return;
        }
        this.action.invoke();
    }
}
