/*
 * Screen listing the books of one library category. Navigation arguments carrying a library and a
 * category are read lazily through NavArgsLazy. onCreate stores the library, and setupView titles
 * the toolbar with the category name and embeds a LibrarySearchBooksFragment in the search_layout
 * container, with both objects as its arguments. Book clicks delivered through ItemClickListener
 * navigate to the book detail destination with the library and the book. On configuration changes,
 * a non-DEVICE theme restyles the root, toolbar and title with the library category colours.
 */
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
import com.valnotra.common.model.theme.AppThemeType;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import o.AllBooksDirections;
import o.BindingFragment;
import o.ItemClickListener;
import o.LibrarySearchBooksFragment;
import o.ThemeModes;
import o.ViewStyles;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class LibrariesAllBooksFragment extends BindingFragment<FragmentLibrariesAllBooksBinding> implements KoinComponent, ItemClickListener {

    /**
     * Set in onCreate from the navigation args; setupView and onItemClicked throw
     * UninitializedPropertyAccessException if they run while it is still null.
     */
    private Library library;
    private final NavArgsLazy navArgs;

    public LibrariesAllBooksFragment() {
        super(R.layout.fragment_libraries_all_books);
        // Args are parsed on the first getValue rather than here, because the fragment's arguments
        // may not be set yet during construction.
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LibrariesAllBooksFragmentArgs.class),
                new LibrariesAllBooksFragment$ArgumentsProvider(this));
    }

    @Override
    public final Koin getKoin() {
        // Koin lookups use the global container rather than a fragment scope.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentLibrariesAllBooksBinding> getBindingInflater() {
        return LibrariesAllBooksFragment$BindingInflater.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getValue parses the args bundle on first access and throws if the fragment has no
        // arguments.
        library = ((LibrariesAllBooksFragmentArgs) navArgs.getValue()).library;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "");
        super.onConfigurationChanged(configuration);
        // requireContext throws if the fragment is detached, so this restyling assumes an attached
        // fragment.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        // Any device type other than DEVICE gets the library categories colours
        if (ThemeModes.fromContext(context) != AppThemeType.DEVICE) {
            FragmentLibrariesAllBooksBinding binding = getBinding();
            View rootView = binding.rootView;
            Intrinsics.checkNotNull(rootView);
            View view = rootView;
            Intrinsics.checkNotNullParameter(view, "");
            view.setBackground(null);
            Context context1 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context1, "");
            Intrinsics.checkNotNullParameter(context1, "");
            rootView.setBackgroundColor(ContextCompat.getColor(context1, R.color.librariesCategoriesBackground));
            MaterialToolbar toolbar = binding.toolbar;
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), com.radaee.R.drawable.ic_back));
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "");
            Intrinsics.checkNotNullParameter(context2, "");
            toolbar.setBackgroundColor(ContextCompat.getColor(context2, R.color.librariesCategoriesToolbarBackground));
            TextView textView = binding.toolbarTitleTextView;
            Intrinsics.checkNotNull(textView);
            ViewStyles.styleTitle(textView);
            Context context3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "");
            Intrinsics.checkNotNullParameter(context3, "");
            textView.setTextColor(ContextCompat.getColor(context3, com.radaee.R.color.text2));
        }
    }

    @Override
    public final void setupViewModel() {}

    @Override
    public final void setupView() {
        FragmentLibrariesAllBooksBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(v -> navigateUp(this));
        binding.toolbarTitleTextView.setText(((LibrariesAllBooksFragmentArgs) navArgs.getValue()).category.getName());
        // Child fragment manager, so the embedded search fragment's lifecycle is tied to this
        // fragment.
        FragmentManager androidxFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(androidxFragmentManager, "");
        LibrarySearchBooksFragment.Companion companion = LibrarySearchBooksFragment.Companion;
        Library library = this.library;
        if (library == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            // throwUninitializedPropertyAccessException always throws, so the null assignment is
            // never reached.
            library = null;
        }
        LibraryCategory category = ((LibrariesAllBooksFragmentArgs) navArgs.getValue()).category;
        Intrinsics.checkNotNullParameter(library, "");
        LibrarySearchBooksFragment fragmentSearchBook = new LibrarySearchBooksFragment();
        Bundle bundle = new Bundle();
        // Both objects are cast to Parcelable to go into the bundle, so they must implement it or
        // the cast fails.
        bundle.putParcelable("library", (Parcelable) library);
        bundle.putParcelable("category", (Parcelable) category);
        fragmentSearchBook.setArguments(bundle);
        // Using replace means a repeated setupView swaps in a fresh search fragment rather than
        // stacking a second one in the container.
        androidxFragmentManager.beginTransaction().replace(com.valnotra.reader.pdf.R.id.search_layout, (Fragment) fragmentSearchBook, "SearchFragment").commit();
    }

    @Override
    public final void onItemClicked(Object obj) {
        // The listener is untyped, so the clicked item is cast to Book; any other type throws
        // ClassCastException.
        Book book = (Book) obj;
        Intrinsics.checkNotNullParameter(book, "");
        AllBooksDirections.Companion companion = AllBooksDirections.Companion;
        Library library = this.library;
        if (library == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            library = null;
        }
        Intrinsics.checkNotNullParameter(library, "");
        Intrinsics.checkNotNullParameter(book, "");
        // Navigates with the library stored in onCreate; the category is not passed on.
        navigate(new AllBooksDirections.AllBooksToBookDetailAction(library, book));
    }

    public static void navigateUp(LibrariesAllBooksFragment librariesAllBooksFragment) {
        // Pops this screen through the host NavController; setupView binds this to the toolbar's
        // navigation icon.
        NavHostFragment.findNavController((Fragment) librariesAllBooksFragment).navigateUp();
    }
}
