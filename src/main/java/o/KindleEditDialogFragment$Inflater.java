/*
 * Adapts FragmentKindleEditDialogBinding.inflate into a three-argument Kotlin function, which the
 * dialog returns from getBindingInflater. The untyped arguments are cast back to an inflater, an
 * optional parent and an attach flag, and then forwarded.
 */
package o;

import app.FragmentKindleEditDialogBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class KindleEditDialogFragment$Inflater extends FunctionReferenceImpl implements Function3 {
    public static final KindleEditDialogFragment$Inflater INSTANCE;

    static {
        INSTANCE = new KindleEditDialogFragment$Inflater();
    }

    @Override
  public final Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg) {
        final LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        final ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing the flag throws NullPointerException if the caller passes null, while a null
        // parent view group is passed through unchanged.
        final boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        return FragmentKindleEditDialogBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    KindleEditDialogFragment$Inflater() {
        // The arity 3 and the JVM signature string describe the referenced inflate method to
        // Kotlin's function-reference machinery.
        super(3, FragmentKindleEditDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/settings/databinding/FragmentKindleEditDialogBinding;", 0);
    }
}
