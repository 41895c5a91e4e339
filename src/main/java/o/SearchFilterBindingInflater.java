/*
 * Adapts a generic three-argument invoke to SearchFilterBinding.inflate, shared through the single
 * INSTANCE.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class SearchFilterBindingInflater extends BindingInflaterBase implements accessemitInternal {
    public static final SearchFilterBindingInflater INSTANCE = new SearchFilterBindingInflater();

    SearchFilterBindingInflater() {
        super(3, SearchFilterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/search/databinding/FragmentSearchFilterBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing the third argument means a null or non-Boolean attach flag throws here, before
        // any inflation starts.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater is checked, so a null parent is passed through to inflate.
        Check.checkNotNull(layoutInflater, "");
        return SearchFilterBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
