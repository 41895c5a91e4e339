package com.valnotra.reader.epub.ui.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.reader.epub.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksFragment;

import java.util.List;

import kotlin.Lazy;

import shared.BookmarksListener;
import shared.ClassRefs;
import shared.LazyInitializer;
import shared.NullChecks;
import shared.ValueProvider;
import shared.ViewModelLookup;

/**
 * Bookmark list for EPUB books. The adapter and the view model are both created lazily, on first
 * access.
 */
public abstract class EpubBookmarksBaseFragment extends BaseBookmarksFragment {
    public static final int $stable = 8;

    private final Lazy bookmarksAdapter;
    private final Lazy bookmarksViewModel;

    public EpubBookmarksBaseFragment() {
        final Fragment fragment = this;
        // The owner is the hosting activity, so the view model lives in the activity's store and
        // is shared with other fragments of that activity.
        ValueProvider<FragmentActivity> fragmentActivityProvider =
                new EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$1(fragment);
        ValueProvider<ViewModelProvider.Factory> viewModelFactoryProvider =
                new EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$2(fragmentActivityProvider, null, null, fragment);
        bookmarksViewModel = ViewModelLookup.lazyViewModel(fragment,
                ClassRefs.toKClass(EpubBookmarksViewModel.class),
                new EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$3(fragmentActivityProvider),
                viewModelFactoryProvider);

        ValueProvider<BaseBookmarksAdapter> adapterProvider = new ValueProvider<BaseBookmarksAdapter>() {
            @Override
            public final BaseBookmarksAdapter invoke() {
                // This fragment receives item callbacks, so it must implement BookmarksListener.
                return new EpubBookmarksAdapter((BookmarksListener<BookBookmark>) EpubBookmarksBaseFragment.this);
            }
        };
        NullChecks.checkParameter(adapterProvider, "");
        bookmarksAdapter = (Lazy) new LazyInitializer<>(adapterProvider);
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
        NullChecks.checkNotNull(bookmarks);
        // getToDeletePosition must index into the current list. An out-of-range value makes
        // List.get throw.
        BookBookmark bookBookmark = bookmarks.get(getToDeletePosition());
        NullChecks.checkExpression(bookBookmark, "");
        // The bookmark is not removed here. The request is posted to the shared view model.
        getBookmarksViewModel().deleteBookmark(MapperKt.convert(bookBookmark));
    }

    @Override
    public void onItemClicked(BookBookmark bookBookmark) {
        NullChecks.checkParameter(bookBookmark, "");
        getBookmarksViewModel().setCurrentBookmark(MapperKt.convert(bookBookmark));
    }
}
