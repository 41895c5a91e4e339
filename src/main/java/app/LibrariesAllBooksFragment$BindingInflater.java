/*
 * Function reference to FragmentLibrariesAllBooksBinding.inflate, handed to BindingFragment
 * through getBindingInflater so the base class can create this fragment's view binding.
 */
package app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class LibrariesAllBooksFragment$BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared stateless instance; the reference holds no per-fragment data.
     */
    public static final LibrariesAllBooksFragment$BindingInflater INSTANCE = new LibrariesAllBooksFragment$BindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // The third argument is unboxed and passed through as the inflate flag unchanged.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "");
        return FragmentLibrariesAllBooksBinding.inflate(inflater, viewGroup, booleanValue);
    }

    LibrariesAllBooksFragment$BindingInflater() {
        // Arity 3 and the JVM signature identify the referenced inflate(LayoutInflater, ViewGroup,
        // boolean) method.
        super(3, FragmentLibrariesAllBooksBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/FragmentLibrariesAllBooksBinding;", 0);
    }
}
