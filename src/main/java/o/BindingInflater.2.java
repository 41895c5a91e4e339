/*
 * Wraps AdditionInfoBinding.inflate as a three-argument function object. Its invoke casts the
 * untyped arguments to a LayoutInflater, a parent ViewGroup and an attach flag, then delegates.
 * The one shared INSTANCE holds no state.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class BindingInflater extends FunctionReferenceBase implements TriFunction {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, AdditionInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/auth/databinding/FragmentAdditionInfoBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // attachArg must be a non-null Boolean; unboxing null throws NullPointerException.
        boolean attachToParent = (Boolean) attachArg;
        return AdditionInfoBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
