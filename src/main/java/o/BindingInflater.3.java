/*
 * Adapts an untyped three-argument call to FragmentRegistrationBinding.inflate. invoke casts its
 * arguments to the inflater, the parent and the attach flag, then delegates, and INSTANCE is a
 * single shared instance that holds no state.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class BindingInflater extends ClassFunction implements InflateFunction {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing the Boolean throws NullPointerException if attachArg is null; parent, by
        // contrast, may be null.
        boolean attachToParent = (Boolean) attachArg;
        Checks.checkParam(inflater, "");
        return FragmentRegistrationBinding.inflate(inflater, parent, attachToParent);
    }

    BindingInflater() {
        // The 3 matches the three arguments invoke takes, and the descriptor string spells out
        // inflate's JVM signature: LayoutInflater, ViewGroup and boolean in, binding out.
        super(3, FragmentRegistrationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/auth/databinding/FragmentRegistrationBinding;", 0);
    }
}
