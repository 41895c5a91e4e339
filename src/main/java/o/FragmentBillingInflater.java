/*
 * Wraps FragmentBillingBinding.inflate as a three-argument Kotlin function reference, so callers
 * can share one Function3 instance instead of creating a lambda.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valnotra.reader.settings.databinding.FragmentBillingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FragmentBillingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragmentBillingInflater INSTANCE = new FragmentBillingInflater();

    FragmentBillingInflater() {
        super(3, FragmentBillingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/settings/databinding/FragmentBillingBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // The third argument must be a non-null Boolean; null fails here with a
        // NullPointerException during unboxing, and any other type fails the cast.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        return FragmentBillingBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
