/*
 * Requests the next page of one category's books when its horizontal list is scrolled near the
 * end. It shares that category's holder in the adapter's state map with CategoryAdapter. It reads
 * the loading flag and page info there and sets the flag before calling the loader. It relies on
 * onPagedBooksLoaded to clear the flag again.
 */
package app;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.domain.model.libraries.LibraryCategory;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
    private CategoryAdapter adapter;
    private LibraryCategory category;
    private RecyclerView recyclerView;
    /**
     * Number of items short of the end at which the next page is requested, fixed at 10.
     */
    private final int prefetchDistance;
    private int totalItemCount;
    private int firstVisibleItem;
    private int visibleItemCount;

    CategoryScrollListener(CategoryAdapter categoryAdapter, LibraryCategory libraryCategory, RecyclerView recyclerView) {
        this.adapter = categoryAdapter;
        this.category = libraryCategory;
        this.recyclerView = recyclerView;
        this.prefetchDistance = 10;
    }

    // Listens when the list is scrolling
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Checks.checkParameter(recyclerView, "");
        super.onScrolled(recyclerView, dx, dy);
        // The holder already exists, because onBindViewHolder stores it before attaching this
        // listener.
        CategoryAdapter.ConfigurationHolder configurationHolder = (CategoryAdapter.ConfigurationHolder)
                CategoryAdapter.getConfigurations(adapter)
                        .get(Long.valueOf(category.getExternalId()));

        // we understand which cells are visible by the offset,
        // the current size of the list and the number of elements present in the list at the moment
        visibleItemCount = recyclerView.getChildCount();
        Object layoutManager = this.recyclerView.getLayoutManager();
        Checks.checkNotNull(layoutManager);
        totalItemCount = ((RecyclerView.LayoutManager) layoutManager).getItemCount();

        layoutManager = this.recyclerView.getLayoutManager();
        Checks.checkExpression(layoutManager, "");
        firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        Checks.checkNotNull(configurationHolder);
        // let's check if we have finished loading a portion of the list
        Boolean bool = ((CategoryAdapter.ConfigurationHolder) configurationHolder).loadingPages;
        boolean isLoading = null != bool ? bool.booleanValue() : false;
        // Example: with 30 items, 5 visible and the first visible at 15, the check is 25 <= 25, so
        // a load is considered. With the first visible at 14 it waits.
        if (!isLoading
                && totalItemCount - visibleItemCount <= firstVisibleItem + prefetchDistance) {
            // try to load the next page to the adapter
            Number totalPages = ((CategoryAdapter.ConfigurationHolder) configurationHolder).pagedBooks.getTotalPages();
            int pageCount = totalPages != null ? totalPages.intValue() : 0;
            Number currentPage = ((CategoryAdapter.ConfigurationHolder) configurationHolder).pagedBooks.getPageNumber();
            // More pages exist when the total page count exceeds the last loaded page number. A
            // missing total counts as 0, so nothing loads until a page with a total has arrived.
            // For example, a total of 4 with page 2 loaded requests page 3.
            Boolean hasMore = Boolean.valueOf(pageCount > ((null != currentPage) ? currentPage.intValue() : 0));
            boolean canLoadNextPage = (null != hasMore) ? hasMore.booleanValue() : false;

            if (canLoadNextPage) {
                ((CategoryAdapter.ConfigurationHolder) configurationHolder).loadingPages = true;
                // The flag is set before the request so that scroll events arriving in the
                // meantime do not ask for the same page again.
                CategoryBooksLoader booksLoader = CategoryAdapter.getPagedBooksLoader(adapter);
                LibraryCategory libraryCategory = category;
                Number pageNumber = ((CategoryAdapter.ConfigurationHolder) configurationHolder).pagedBooks.getPageNumber();
                booksLoader.loadBooks(libraryCategory,
                        ((null != pageNumber) ? pageNumber.intValue() : 0 ) + 1,
                        adapter);
            }
        }
    }
}
