/*
 * Base for EPUB bookmark list screens: it lazily builds an EpubBookmarksAdapter whose item clicks
 * come back to this fragment, and it gets an EpubBookmarksViewModel shared across the hosting
 * activity. Clicks and deletions are mapped with MapperKt.convert and posted to that view model as
 * one-shot events. Both lazies resolve on first access, so the view model must not be read before
 * the fragment is attached.
 */
package com.valnotra.reader.epub.ui.bookmarks;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import o.ItemClickListener;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.reader.epub.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksFragment;

import java.util.List;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class EpubBookmarksBaseFragment extends BaseBookmarksFragment {
    public static final int $stable = 8;

    private final Lazy bookmarksAdapter;
    private final Lazy bookmarksViewModel;

    public EpubBookmarksBaseFragment() {
        final Fragment fragment = this;
        Function0<FragmentActivity> fragmentActivityProvider =
                new EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$1(fragment);
        Function0<ViewModelProvider.Factory> viewModelFactoryProvider =
                new EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$2(fragmentActivityProvider, null, null, fragment);
        // The store, the factory owner and the creation extras all come from the activity, so
        // every fragment in that activity gets the same EpubBookmarksViewModel instance.
        bookmarksViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(EpubBookmarksViewModel.class),
                new EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$3(fragmentActivityProvider),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                viewModelFactoryProvider);

        Function0<BaseBookmarksAdapter> adapterProvider = new Function0<BaseBookmarksAdapter>() {
            @Override
            public final BaseBookmarksAdapter invoke() {
                // This fragment receives item callbacks, so it must implement ItemClickListener.
                return new EpubBookmarksAdapter((ItemClickListener<BookBookmark>) EpubBookmarksBaseFragment.this);
            }
        };
        Intrinsics.checkNotNullParameter(adapterProvider, "");
        // The adapter is built on the first getBookmarksAdapter call. LazyKt.lazy is synchronized
        // by default, so only one instance is ever created.
        bookmarksAdapter = LazyKt.lazy(adapterProvider);
    }

    private final EpubBookmarksViewModel getBookmarksViewModel() {
        return (EpubBookmarksViewModel) this.bookmarksViewModel.getValue();
    }

    @Override
    public BaseBookmarksAdapter getBookmarksAdapter() {
        return (BaseBookmarksAdapter) this.bookmarksAdapter.getValue();
    }

    @Override
    public void deleteBookmark() {
        List<BookBookmark> bookmarks = getBookmarks();
        Intrinsics.checkNotNull(bookmarks);
        // getToDeletePosition indexes into getBookmarks. An out-of-range position throws
        // IndexOutOfBoundsException, and a null list fails the checkNotNull above.
        BookBookmark bookBookmark = bookmarks.get(getToDeletePosition());
        Intrinsics.checkNotNullExpressionValue(bookBookmark, "");
        getBookmarksViewModel().deleteBookmark(MapperKt.convert(bookBookmark));
    }

    @Override
    public void onItemClicked(BookBookmark bookBookmark) {
        Intrinsics.checkNotNullParameter(bookBookmark, "");
        // A tapped bookmark becomes the current bookmark event, and a new SingleEvent is posted
        // even if the same bookmark is tapped twice.
        getBookmarksViewModel().setCurrentBookmark(MapperKt.convert(bookBookmark));
    }
}
