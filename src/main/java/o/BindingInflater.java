package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A singleton reference to LibraryDetailBinding.inflate, handed to the base fragment as its
 * binding inflater.
 */
final class BindingInflater extends FunctionReferenceBase implements ThreeArgFunction<LayoutInflater, ViewGroup, Boolean, LibraryDetailBinding> {
    public static final BindingInflater instance = new BindingInflater();

    BindingInflater() {
        super(3, LibraryDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/libraries/databinding/FragmentLibraryDetailBinding;", 0);
    }

    @Override
    public final LibraryDetailBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater layoutInflater2 = layoutInflater;
        // Unboxing the attach flag throws NullPointerException if it is null.
        boolean booleanValue = bool.booleanValue();
        Checks.checkNotNullArgument(layoutInflater2, "");
        return LibraryDetailBinding.inflate(layoutInflater2, viewGroup, booleanValue);
    }
}
