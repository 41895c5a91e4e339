/*
 * Singleton function object that inflates the search-filters dialog binding. invoke unpacks the
 * inflater, parent and attach flag from untyped arguments and forwards them to
 * setUserInputEnabled.getDefaultImpl.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class FilterDialogBindingFactory extends BookshelfAllBooksFragment implements accessemitInternal {
  public static final FilterDialogBindingFactory INSTANCE = new FilterDialogBindingFactory();
  
  /**
   * Arity 3 matches the three arguments that invoke unpacks.
   */
  FilterDialogBindingFactory() { super(3, setUserInputEnabled.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/search/databinding/FragmentSearchFiltersDialogBinding;", 0); }
  
  @Override
  public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
    LayoutInflater layoutInflater = (LayoutInflater)inflaterArg;
    ViewGroup parent = (ViewGroup)parentArg;
    // Unboxing throws NullPointerException if the attach argument is null.
    boolean attachToParent = ((Boolean)attachArg).booleanValue();
    accessgetBookshelfViewModel.onTransact(layoutInflater, "");
    return setUserInputEnabled.getDefaultImpl(layoutInflater, parent, attachToParent);
  }
}
