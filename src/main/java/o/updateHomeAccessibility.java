/*
 * Shared ViewTranslationCallback that sends show, hide and clear translation to three different
 * calls on the view's accessensureViewModelStore() result. The view must be a
 * tryRegisterOnBackInvokedCallback, or the cast throws ClassCastException. Each handler returns
 * true.
 */
package o;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

final class updateHomeAccessibility implements ViewTranslationCallback {
    /**
     * Single shared instance; the private constructor stops other code from creating more.
     */
    public static final updateHomeAccessibility INSTANCE = new updateHomeAccessibility();

    private updateHomeAccessibility() {
    }

    @Override
    public final boolean onShowTranslation(View view) {
        accessgetBookshelfViewModel.asInterface(view, "");
        ((tryRegisterOnBackInvokedCallback) view).accessensureViewModelStore().IconCompatParcelizer();
        return true;
    }

    @Override
    public final boolean onHideTranslation(View view) {
        accessgetBookshelfViewModel.asInterface(view, "");
        ((tryRegisterOnBackInvokedCallback) view).accessensureViewModelStore().onTransact();
        return true;
    }

    @Override
    public final boolean onClearTranslation(View view) {
        accessgetBookshelfViewModel.asInterface(view, "");
        ((tryRegisterOnBackInvokedCallback) view).accessensureViewModelStore().getDefaultImpl();
        return true;
    }
}
