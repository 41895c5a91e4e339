/*
 * Builds one combined bookshelf screen state from the separate LiveData streams a BookshelfStore
 * exposes, and forwards UI events back to that store. The constructor seeds state with a loading
 * value, then registers one observer per store stream. Each observer reads the current state,
 * copies it into a builder, overwrites the one field its stream owns and publishes the rebuilt
 * state. Store actions are relayed through a second mediator, and store events are exposed
 * unchanged as sourceLiveData.
 */
package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

public class BookshelfStateViewModel extends ViewModel implements BookshelfEventListener {
    public final BookshelfStore delegate;
    /**
     * Combined UI state, replaced through setValue with a newly built value whenever any
     * registered source changes.
     */
    public final MediatorLiveData<BookshelfUiState> state;
    private final MediatorLiveData<BookshelfAction> bookshelfLiveData;
    private final MediatorLiveData<BookshelfMessage> otherLiveData;
    public final LiveData<NamedCommand.Result.Event> sourceLiveData;
    public final MutableLiveData<Integer> counter;

    @Override
    public void onCleared() {
    }

    @Inject
    BookshelfStateViewModel(BookshelfStore delegate) {
        this.delegate = delegate;
        // Because this is a MediatorLiveData, the sources added below are observed only while
        // state has an active observer, so merging happens only while something is watching.
        this.state = new MediatorLiveData<>();
        this.sourceLiveData = delegate.events;
        // Seeding a value before any source is added matters: every observer below copies
        // getValue() into a builder, so even the first emission has a base state to copy. Loading
        // starts true until the store's loading stream emits.
        BookshelfUiState.Builder initial = new BookshelfUiState.Builder();
        initial.loading = true;
        this.state.setValue(initial.build());
        this.bookshelfLiveData = new MediatorLiveData<>();
        this.otherLiveData = new MediatorLiveData<>();
        this.counter = new MutableLiveData<>();
        final BookshelfStateViewModel viewModel = this;

        // Each source copies the current state, replaces one part and publishes the result.
        state.addSource(delegate.books, new Observer<List>() {
            @Override
            public final void onChanged(List list) {
                // For example, if the state holds the title "Shelf" with loading true and books
                // emits a three-item list, the published state keeps that title and loading flag
                // and carries the new list.
                BookshelfUiState.Builder builder = new BookshelfUiState.Builder((BookshelfUiState) BookshelfStateViewModel.stateOf(viewModel).getValue());
                builder.books = list;
                BookshelfStateViewModel.stateOf(viewModel).setValue(builder.build());
            }
        });
        state.addSource(delegate.loading, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                BookshelfUiState.Builder builder = new BookshelfUiState.Builder((BookshelfUiState) BookshelfStateViewModel.stateOf(viewModel).getValue());
                builder.loading = bool;
                BookshelfStateViewModel.stateOf(viewModel).setValue(builder.build());
            }
        });
        state.addSource(delegate.downloadSyncStatus, new Observer<DownloadSyncStatus>() {
            @Override
            public final void onChanged(DownloadSyncStatus state) {
                BookshelfUiState.Builder builder = new BookshelfUiState.Builder((BookshelfUiState) BookshelfStateViewModel.stateOf(viewModel).getValue());
                // The status is reduced to a SyncInfo built from its active flag and details only.
                builder.syncInfo = new BookshelfUiState.SyncInfo(state.active, state.details);
                BookshelfStateViewModel.stateOf(viewModel).setValue(builder.build());
            }
        });
        state.addSource(delegate.mode, new Observer<BookshelfMode>() {
            @Override
            public final void onChanged(BookshelfMode mode) {
                BookshelfUiState.Builder builder = new BookshelfUiState.Builder((BookshelfUiState) BookshelfStateViewModel.stateOf(viewModel).getValue());
                builder.mode = mode;
                BookshelfStateViewModel.stateOf(viewModel).setValue(builder.build());
            }
        });
        state.addSource(delegate.title, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                BookshelfUiState.Builder builder = new BookshelfUiState.Builder((BookshelfUiState) BookshelfStateViewModel.stateOf(viewModel).getValue());
                builder.title = str;
                BookshelfStateViewModel.stateOf(viewModel).setValue(builder.build());
            }
        });
        state.addSource(delegate.count, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                BookshelfUiState.Builder builder = new BookshelfUiState.Builder((BookshelfUiState) BookshelfStateViewModel.stateOf(viewModel).getValue());
                // The boxed count is unboxed into the builder's int field.
                builder.count = num.intValue();
                BookshelfStateViewModel.stateOf(viewModel).setValue(builder.build());
            }
        });
        state.addSource(delegate.options, new Observer<BookshelfOptions>() {
            @Override
            public final void onChanged(BookshelfOptions options) {
                BookshelfUiState.Builder builder = new BookshelfUiState.Builder((BookshelfUiState) BookshelfStateViewModel.stateOf(viewModel).getValue());
                builder.options = options;
                BookshelfStateViewModel.stateOf(viewModel).setValue(builder.build());
            }
        });
        // Actions bypass the combined state: each one is pushed as it arrives onto
        // bookshelfLiveData through otherOf, so one-off actions are never merged into the
        // snapshot.
        bookshelfLiveData.addSource(delegate.actions, new Observer<BookshelfAction>() {
            @Override
            public final void onChanged(BookshelfAction action) {
                BookshelfStateViewModel.otherOf(viewModel).setValue(action);
            }
        });
    }

    @Override
    public void onEvent(BookshelfEvent event) {
        // Events are not handled here; the store decides how each one changes its streams, and
        // those changes flow back into state through the observers above.
        delegate.onEvent(event);
    }

    /**
     * Static accessors that let the anonymous observers reach the mediators they publish to.
     */
    static MediatorLiveData stateOf(BookshelfStateViewModel viewModel) {
        return viewModel.state;
    }

    static MediatorLiveData otherOf(BookshelfStateViewModel viewModel) {
        return viewModel.bookshelfLiveData;
    }
}
