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
        // Returns early unless this call moves the state from 0 to 1, so the action runs at most
        // once.
        if (!this.state.compareAndSet(0, 1)) {
            return;
        }
        this.action.invoke();
    }
}
