/*
 * Calls the static ViewModelHolder.release on the holder given at construction for each click,
 * ignoring the clicked view.
 */
package app;

import android.view.View;

public final class ViewModelReleaseClickListener implements View.OnClickListener {
    private ViewModelHolder viewModel;

    public ViewModelReleaseClickListener(ViewModelHolder viewModelHolder) {
        this.viewModel = viewModelHolder;
    }

    @Override
    public final void onClick(View view) {
        ViewModelHolder.release(this.viewModel);
    }
}
