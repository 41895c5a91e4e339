/*
 * Values that ResponseOptionsView.render uses, all set once in the constructor: the options to
 * show, the selection callback, and a styler applied to the view.
 */
package o;

import androidx.annotation.NonNull;

import java.util.List;

final class ResponseOptionsState {
    final List<ResponseOptions.Option> items;
    final OptionSelectedListener listener;
    final ViewStyler carousel;

    ResponseOptionsState(@NonNull final List<ResponseOptions.Option> items, @NonNull final OptionSelectedListener listener, @NonNull final ViewStyler carousel) {
        this.items = items;
        this.listener = listener;
        this.carousel = carousel;
    }
}
