/*
 * Exposes FragmentAppearanceBinding.inflate as a shared three-argument function object (INSTANCE)
 * taking an inflater, a container and an attach flag.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class BindingInflater extends BookshelfAllBooksFragment implements accessemitInternal {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup container = (ViewGroup) viewGroup;
        // Unboxes the flag, so a null third argument throws NullPointerException.
        boolean attach = (Boolean) bool;
        accessgetBookshelfViewModel.onTransact(inflater, "");
        return FragmentAppearanceBinding.inflate(inflater, container, attach);
    }

    BindingInflater() {
        // Records arity 3, the owning class, the method name and its JVM signature for the
        // referenced inflate.
        super(3, FragmentAppearanceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/settings/databinding/FragmentAppearanceBinding;", 0);
    }
}
