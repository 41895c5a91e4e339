/*
 * A fragment that shows one library and builds its toolbar: a back icon, the library's name as the
 * title and, for joined libraries, a "more" menu. The fragment also watches the view model's
 * joinedEvent. When a join is reported, it hides the all-books list and adds the same menu. Both
 * menu paths share one lazily created LibraryMorePopup. The popup's action calls onMoreAction,
 * which starts LibraryViewModel$read for the current library in the view model's scope.
 */
package o;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.domain.model.libraries.Library;

import kotlin.Unit;

public final class ParcelImpl extends BaseLibraryFragment {
    /**
     * Built on the first tap of the more item and reused after that. The toolbar listener set in
     * setupActionBar and the one set after a join both read and write this field.
     */
    private LibraryMorePopup morePopup;

    @Override
    public final void setupActionBar() {
        LibraryFragmentBinding binding = (LibraryFragmentBinding) getBinding();
        final Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationIcon(com.radaee.R.drawable.ic_back);
        Library library = this.library;
        // this.library is read here and then dereferenced, so it must be set before setupActionBar
        // runs.
        if (library == null) {
            accessgetBookshelfViewModel.asBinder("");
            library = null;
        }
        // Only a library the user has already joined gets the menu here; others get it later
        // through joinedEvent.
        if (library.getJoined()) {
            Toolbar toolbar2 = ((LibraryFragmentBinding) getBinding()).toolbar;
            toolbar2.inflateMenu(com.valnotra.android.reader.R.menu.library);
            toolbar2.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == com.valnotra.android.reader.R.id.more_item) {
                    // The popup is created lazily with the fragment's context, so the context is
                    // only needed once a tap occurs.
                    if (ParcelImpl.this.morePopup == null) {
                        Context requireContext = ParcelImpl.this.requireContext();
                        accessgetBookshelfViewModel.e1(requireContext, "");
                        ParcelImpl.this.morePopup = new LibraryMorePopup(requireContext);
                    }
                    LibraryMorePopup popup = ParcelImpl.this.morePopup;
                    if (popup != null) {
                        // The listener is reassigned on every tap and points back at this
                        // fragment, so the popup's action always reaches onMoreAction.
                        popup.actionListener = new ParcelImpl$asBinder(ParcelImpl.this);
                        // The anchor is the toolbar view for more_item, looked up inside the app
                        // bar; the popup opens at that view's bottom end.
                        View findViewById = ((LibraryFragmentBinding) ParcelImpl.this.getBinding()).appBar.findViewById(com.valnotra.android.reader.R.id.more_item);
                        accessgetBookshelfViewModel.e1(findViewById, "");
                        popup.showAtBottomEnd(findViewById);
                    }
                }
                // Returning false reports the click as not consumed, for every item including
                // more_item.
                return false;
            });
        }
        toolbar.setNavigationOnClickListener(new VectorDrawableCompatVectorDrawableDelegateState(this));
        TextView textView = binding.titleTextView;
        Library library2 = this.library;
        if (library2 == null) {
            accessgetBookshelfViewModel.asBinder("");
            library2 = null;
        }
        textView.setText(library2.getName());
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        ((LibraryViewModel) this.viewModel.getValue()).joinedEvent.observe(getViewLifecycleOwner(), (Observer) new ParcelImpl$getDefaultImpl((getOnPerformSearch<SingleEvent, Unit>) singleEvent -> {
            Object obj;
            // A SingleEvent's content is taken only once: the first delivery marks it handled, and
            // later deliveries give null and do nothing.
            if (singleEvent.hasBeenHandled) {
                obj = null;
            } else {
                singleEvent.hasBeenHandled = true;
                obj = singleEvent.content;
            }
            // Only the presence of a Boolean matters here; true and false both run the block.
            if (((Boolean) obj) != null) {
                View view = (View) ((LibraryFragmentBinding) ParcelImpl.this.getBinding()).allBooksRecyclerView;
                accessgetBookshelfViewModel.onTransact(view, "");
                // 8 is View.GONE, so the all-books list stops taking up layout space.
                view.setVisibility(8);
                Toolbar toolbar = ((LibraryFragmentBinding) ParcelImpl.this.getBinding()).toolbar;
                // Inflates the same menu and click logic as the joined branch of setupActionBar.
                toolbar.inflateMenu(com.valnotra.android.reader.R.menu.library);
                toolbar.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() == com.valnotra.android.reader.R.id.more_item) {
                        if (ParcelImpl.this.morePopup == null) {
                            Context requireContext = ParcelImpl.this.requireContext();
                            accessgetBookshelfViewModel.e1(requireContext, "");
                            ParcelImpl.this.morePopup = new LibraryMorePopup(requireContext);
                        }
                        LibraryMorePopup popup = ParcelImpl.this.morePopup;
                        if (popup != null) {
                            popup.actionListener = new ParcelImpl$asBinder(ParcelImpl.this);
                            View findViewById = ((LibraryFragmentBinding) ParcelImpl.this.getBinding()).appBar.findViewById(com.valnotra.android.reader.R.id.more_item);
                            accessgetBookshelfViewModel.e1(findViewById, "");
                            popup.showAtBottomEnd(findViewById);
                        }
                    }
                    return false;
                });
            }
            // Returns Unit because the observer wraps a Kotlin function that yields Unit.
            return Unit.INSTANCE;
        }));
    }

    public static void navigateUp(ParcelImpl parcelImpl) {
        performDestroyView.asInterface((Fragment) parcelImpl).IconCompatParcelizer();
    }

    // Runs the view model's action for the current library on the main dispatcher.
    public static final void onMoreAction(ParcelImpl parcelImpl) {
        LibraryViewModel libraryViewModel = (LibraryViewModel) parcelImpl.viewModel.getValue();
        Library library = parcelImpl.library;
        if (library == null) {
            accessgetBookshelfViewModel.asBinder("");
            library = null;
        }
        accessgetBookshelfViewModel.onTransact(library, "");
        // Passes the view model's viewModelScope, its main dispatcher and a LibraryViewModel$read
        // block for this library, so the work is tied to the view model's lifetime.
        BookshelfBookListDelegateExternalSyntheticLambda1.e1(ViewModelKt.getViewModelScope((ViewModel) libraryViewModel), (fixPrefixAlignment) libraryViewModel.dispatchers.main, null, (getBook) new LibraryViewModel$read(libraryViewModel, library, null), 2);
    }
}
