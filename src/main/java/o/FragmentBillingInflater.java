package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class FragmentBillingInflater extends BookshelfAllBooksFragment implements accessemitInternal {
    public static final FragmentBillingInflater INSTANCE = new FragmentBillingInflater();

    FragmentBillingInflater() {
        // Arity 3 and the signature string describe the binding's static inflate(LayoutInflater,
        // ViewGroup, boolean) that invoke calls.
        super(3, getSpaceForChildren.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/settings/databinding/FragmentBillingBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // attachArg must be a non-null Boolean, since unboxing null throws NullPointerException.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        accessgetBookshelfViewModel.onTransact(layoutInflater, "");
        return getSpaceForChildren.onTransact(layoutInflater, viewGroup, booleanValue);
    }
}
