/*
 * Task that OptionClickListener posts; when it runs, it passes that click listener's option to the
 * listener the adapter holds at that moment.
 */
package o;

import androidx.annotation.NonNull;

final class SelectRunnable implements Runnable {
    private final OptionClickListener clickListener;

    SelectRunnable(@NonNull final OptionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        ResponseOptionsAdapter.getListener(this.clickListener.adapter).accept(this.clickListener.option);
    }
}
