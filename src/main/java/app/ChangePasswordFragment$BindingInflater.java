/*
 * Adapts FragmentChangePasswordBinding.inflate to an untyped three-argument Function3: it casts
 * the inflater, parent and attach flag and returns the inflated binding, and one shared INSTANCE
 * serves every caller.
 */
package app;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.valnotra.reader.settings.databinding.FragmentChangePasswordBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class ChangePasswordFragment$BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ChangePasswordFragment$BindingInflater INSTANCE = new ChangePasswordFragment$BindingInflater();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The third argument must be a Boolean, because unboxing a null or another type throws.
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        return FragmentChangePasswordBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    ChangePasswordFragment$BindingInflater() {
        // Arity 3, the owner class, the name and the JVM signature describe the referenced inflate
        // method to Kotlin's function-reference machinery.
        super(3, FragmentChangePasswordBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/settings/databinding/FragmentChangePasswordBinding;", 0);
    }
}
