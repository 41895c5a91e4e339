/*
 * Selection handler that ResponseOptionsView installs. It replaces the adapter's list with the
 * chosen option alone, which also turns clicks back on, and then passes the option to the state's
 * listener.
 */
package o;

import androidx.annotation.NonNull;

import java.util.Collections;

final class ResponseOptionsBinder implements OptionSelectedListener {
    private final ResponseOptionsView view;
    private final ResponseOptionsState state;

    ResponseOptionsBinder(@NonNull final ResponseOptionsView view, @NonNull final ResponseOptionsState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void accept(@NonNull final ResponseOptions.Option option) {
        ResponseOptionsView.getAdapter(this.view).submitList(Collections.singletonList(option));
        this.state.listener.accept(option);
    }
}
