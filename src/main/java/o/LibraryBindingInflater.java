/*
 * A singleton three-argument function that inflates FragmentLibrariesBookDetailBinding from an
 * inflater, a parent and an attach flag. The super call records the arity, the owning class, the
 * name and the JVM signature of that inflate method.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class LibraryBindingInflater extends BookshelfAllBooksFragment implements accessemitInternal {
    public static final LibraryBindingInflater INSTANCE = new LibraryBindingInflater();

    @Override
    public final Object invoke(Object inflaterObject, Object parentObject, Object attachObject) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterObject;
        ViewGroup viewGroup = (ViewGroup) parentObject;
        // The third argument must be a non-null Boolean, or unboxing fails.
        boolean booleanValue = ((Boolean) attachObject).booleanValue();
        accessgetBookshelfViewModel.onTransact(layoutInflater, "");
        return FragmentLibrariesBookDetailBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    LibraryBindingInflater() {
        super(3, FragmentLibrariesBookDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/libraries/databinding/FragmentLibrariesBookDetailBinding;", 0);
    }
}
