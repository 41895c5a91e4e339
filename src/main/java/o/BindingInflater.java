/*
 * Singleton Kotlin function reference to LibraryDetailBinding.inflate, usable wherever a
 * three-argument binding inflater is expected; invoke unboxes its arguments and forwards them.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.LibraryDetailBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater instance = new BindingInflater();

    BindingInflater() {
        // Arity 3, the owner class, the name inflate and the JVM signature describe the referenced
        // function for reflection and reference equality.
        super(3, LibraryDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/libraries/databinding/FragmentLibraryDetailBinding;", 0);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        // The third argument must be a non-null Boolean, or unboxing throws; the parent ViewGroup
        // is cast unchecked and may be null.
        boolean booleanValue = ((Boolean) bool).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater2, "");
        return LibraryDetailBinding.inflate(layoutInflater2, (ViewGroup) viewGroup, booleanValue);
    }
}
