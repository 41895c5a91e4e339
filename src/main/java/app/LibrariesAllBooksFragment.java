package app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnotra.android.reader.R;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.libraries.Library;
import com.valnotra.reader.domain.model.libraries.LibraryCategory;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows all books of one library category. The toolbar title is the category name, a child search
 * fragment holds the list, and a clicked book opens its detail screen.
 */
public final class LibrariesAllBooksFragment extends BaseBindingFragment<FragmentLibrariesAllBooksBinding> implements KoinAware, OnItemClickListener {

    private Library library;
    private final NavArgumentsLazy navArgs;

    public LibrariesAllBooksFragment() {
        super(R.layout.fragment_libraries_all_books);
        // The navigation args are read lazily from the fragment's arguments bundle. The first read
        // fails if the fragment has no arguments.
        navArgs = new NavArgumentsLazy(KotlinClasses.of(LibrariesAllBooksFragmentArgs.class),
                new LibrariesAllBooksFragment$ArgumentsProvider(this));
    }

    @Override
    public final KoinContainer getKoin() {
        KoinContextHolder holder = KoinContextHolder.INSTANCE;
        return KoinContextHolder.current().getKoin();
    }

    @Override
    public final ThreeArgFunction<LayoutInflater, ViewGroup, Boolean, FragmentLibrariesAllBooksBinding> getBindingInflater() {
        return LibrariesAllBooksFragment$BindingInflater.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // library is set only here, so setupView and onItemClicked depend on onCreate having run
        // first.
        library = ((LibrariesAllBooksFragmentArgs) navArgs.getValue()).library;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Checks.checkParameterNotNull(configuration, "");
        super.onConfigurationChanged(configuration);
        Context context = requireContext();
        Checks.checkValueNotNull(context, "");
        // Any device type other than DEVICE gets the library categories colours
        if (DeviceTypes.fromContext(context) != DeviceType.DEVICE) {
            FragmentLibrariesAllBooksBinding binding = getBinding();
            View rootView = binding.rootView;
            Checks.checkNotNull(rootView);
            View view = rootView;
            Checks.checkParameterNotNull(view, "");
            // Dropping the layout's background first leaves the colour below as the only
            // background.
            view.setBackground(null);
            Context context1 = requireContext();
            Checks.checkValueNotNull(context1, "");
            Checks.checkParameterNotNull(context1, "");
            rootView.setBackgroundColor(ContextCompat.getColor(context1, R.color.librariesCategoriesBackground));
            MaterialToolbar toolbar = binding.toolbar;
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), com.radaee.R.drawable.ic_back));
            Context context2 = requireContext();
            Checks.checkValueNotNull(context2, "");
            Checks.checkParameterNotNull(context2, "");
            toolbar.setBackgroundColor(ContextCompat.getColor(context2, R.color.librariesCategoriesToolbarBackground));
            TextView textView = binding.titleText;
            Checks.checkNotNull(textView);
            TextViewStyles.apply(textView);
            Context context3 = requireContext();
            Checks.checkValueNotNull(context3, "");
            Checks.checkParameterNotNull(context3, "");
            textView.setTextColor(ContextCompat.getColor(context3, com.radaee.R.color.text2));
        }
    }

    @Override
    public final void setupViewModel() {}

    @Override
    public final void setupView() {
        FragmentLibrariesAllBooksBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(new NavigateUpClickListener(this));
        // The title comes from the category in the navigation args.
        binding.titleText.setText(((LibrariesAllBooksFragmentArgs) navArgs.getValue()).category.getName());
        FragmentManager androidxFragmentManager = getChildFragmentManager();
        Checks.checkValueNotNull(androidxFragmentManager, "");
        LibrarySearchFragment.Companion companion = LibrarySearchFragment.Companion;
        Library library = this.library;
        // If onCreate has not run, library is still null and this reports it as uninitialized.
        if (library == null) {
            Checks.throwUninitialized("");
            library = null;
        }
        LibraryCategory category = ((LibrariesAllBooksFragmentArgs) navArgs.getValue()).category;
        Checks.checkParameterNotNull(library, "");
        LibrarySearchFragment fragmentSearchBook = new LibrarySearchFragment();
        // The search fragment gets the library and category under the keys "library" and
        // "category". Whatever reads them there must use the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("library", (Parcelable) library);
        bundle.putParcelable("category", (Parcelable) category);
        fragmentSearchBook.setArguments(bundle);
        // The search fragment goes into search_layout under the tag "SearchFragment".
        FragmentTransactions.replace(androidxFragmentManager, com.valnotra.reader.pdf.R.id.search_layout, (Fragment) fragmentSearchBook, "SearchFragment");
    }

    @Override
    public final void onItemClicked(Object obj) {
        // Clicks on this screen deliver a Book. Any other object fails this cast.
        Book book = (Book) obj;
        Checks.checkParameterNotNull(book, "");
        LibrariesAllBooksFragmentDirections.Companion companion = LibrariesAllBooksFragmentDirections.Companion;
        Library library = this.library;
        if (library == null) {
            Checks.throwUninitialized("");
            library = null;
        }
        Checks.checkParameterNotNull(library, "");
        Checks.checkParameterNotNull(book, "");
        // The detail screen receives both the library and the clicked book.
        navigate((NavigationDirections) new LibrariesAllBooksFragmentDirections.AllBooksToBookDetailAction(library, book));
    }

    /**
     * Pops one destination from the navigation controller found for this fragment.
     */
    public static void navigateUp(LibrariesAllBooksFragment librariesAllBooksFragment) {
        NavControllers.find((Fragment) librariesAllBooksFragment).navigateUp();
    }
}
