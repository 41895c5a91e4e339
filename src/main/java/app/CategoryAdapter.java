/*
 * Shows library categories as rows, each with a horizontal, page-by-page list of that category's
 * books. State for each category lives in a map keyed by the category's external id. The first
 * bind of a category creates its books adapter, stores a holder in loading state and asks the
 * loader for page 1, passing this adapter as the callback. The scroll listener attached on each
 * bind reads the same holder to request further pages. onPagedBooksLoaded writes each arriving
 * page back into the holder and appends its books to that row's adapter.
 */
package app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.PagedBooks;
import com.valnotra.reader.domain.model.libraries.LibraryCategory;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CategoryAdapter extends BaseListAdapter implements PagedBooksCallback {
    private final CategoryBooksLoader loader;
    private final ItemHandler<Book> bookSource;
    private final CategorySelectionListener listener;
    /**
     * Keyed by external id rather than by adapter position, so a row's books, paging state and
     * adapter survive view recycling and reordering. Entries are only ever added here, never
     * removed.
     */
    private final HashMap<Long, ConfigurationHolder> configurations;

    public CategoryAdapter(CategoryBooksLoader booksLoader, ItemHandler<Book> bookHandler,
            CategorySelectionListener selectionListener) {
        super(new CategoryDiffCallback());
        Checks.checkParameter(booksLoader, "");
        Checks.checkParameter(bookHandler, "");
        Checks.checkParameter(selectionListener, "");
        this.loader = booksLoader;
        this.bookSource = bookHandler;
        this.listener = selectionListener;
        this.configurations = new HashMap<>();
    }

    /**
     * These static accessors give the scroll listener and view holder access to the private
     * loader, state map and listener. Each returns the live field, not a copy.
     */
    public static final CategoryBooksLoader getPagedBooksLoader(CategoryAdapter categoryAdapter) {
        return categoryAdapter.loader;
    }

    public static final HashMap getConfigurations(CategoryAdapter categoryAdapter) {
        return categoryAdapter.configurations;
    }

    public static final CategorySelectionListener getListener(CategoryAdapter categoryAdapter) {
        return categoryAdapter.listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Checks.checkParameter(categoryViewHolder, "");
        Object item = differ.getItem(i);
        Checks.checkExpression(item, "");
        LibraryCategory libraryCategory = (LibraryCategory) item;
        Checks.checkParameter(libraryCategory, "");
        CategoryItemBinding binding = categoryViewHolder.binding;
        CategoryAdapter categoryAdapter = categoryViewHolder.adapter;
        binding.title.setText((CharSequence) libraryCategory.getName());
        // The lookup is by the category now being bound, so a recycled view holder picks up the
        // adapter of its new category.
        ConfigurationHolder configurationHolder = categoryAdapter.configurations.get(Long.valueOf(libraryCategory.getExternalId()));
        BooksAdapter booksAdapter = configurationHolder != null ? configurationHolder.booksAdapter : null;
        // Only the first bind of a category reaches this branch. It creates the holder and
        // requests page 1, with the result arriving in onPagedBooksLoaded. Later binds reuse the
        // stored adapter and request nothing.
        if (booksAdapter == null) {
            booksAdapter = new BooksAdapter(categoryAdapter.bookSource);
            categoryAdapter.configurations.put(Long.valueOf(libraryCategory.getExternalId()), new ConfigurationHolder(new PagedBooks(0, 0, null, 7, null), booksAdapter));
            categoryAdapter.loader.loadBooks(libraryCategory, 1, categoryAdapter);
        }
        // Orientation 0 is horizontal and not reversed. A fresh layout manager is set on every
        // bind because the view holder may last have shown another category.
        binding.booksList.setLayoutManager(new LinearLayoutManager(categoryViewHolder.itemView.getContext(), 0, false));
        binding.booksList.setAdapter(booksAdapter);
        Checks.checkNotNull(binding.booksList);
        // Listeners from the view's previous binding must be removed first. Otherwise scrolling
        // this row would also page the category it showed before, and listeners would pile up with
        // each rebind.
        binding.booksList.clearOnScrollListeners();
        binding.booksList.addOnScrollListener(new CategoryScrollListener(categoryAdapter, libraryCategory, binding.booksList));
        // The click handler captures this bind's category, so a recycled row reports the category
        // it currently shows.
        binding.showAll.setOnClickListener(view -> CategoryViewHolder.openCategory(categoryAdapter, libraryCategory));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkParameter(viewGroup, "");
        CategoryItemBinding binding = CategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Checks.checkResult(binding, "");
        return new CategoryViewHolder(binding);
    }

    /**
     * Pages for a category with no holder are dropped. Otherwise the page replaces the stored
     * paging info and its books are appended to the holder's list. Loading is cleared so the
     * scroll listener may ask for the next page, and the row's adapter is told about the new
     * items.
     */
    @Override
    public final void onPagedBooksLoaded(long categoryId, PagedBooks pagedBooks) {
        Checks.checkParameter(pagedBooks, "");
        ConfigurationHolder configurationHolder = this.configurations.get(Long.valueOf(categoryId));
        if (configurationHolder == null) {
            return;
        }
        Checks.checkParameter(pagedBooks, "");
        ((ConfigurationHolder) configurationHolder).pagedBooks = pagedBooks;
        List<Book> books = pagedBooks.getBooks();
        if (books != null) {
            configurationHolder.books.addAll((Collection) books);
        }
        ((ConfigurationHolder) configurationHolder).loadingPages = false;
        BooksAdapter booksAdapter = configurationHolder.booksAdapter;
        List<Book> list = books;
        // size is the item count before this page arrives and becomes the position where the new
        // items are inserted.
        int size = booksAdapter.items.size();
        BookListItem firstItem = null;
        if (!((Collection) booksAdapter.items).isEmpty()) {
            firstItem = (BookListItem) CollectionUtils.first((List) booksAdapter.items);
        }
        // Drop the loading placeholder before the books are appended
        if (firstItem instanceof BookListItem.LoadingItem) {
            booksAdapter.items.remove(0);
            booksAdapter.notifyItemRangeRemoved(0, size);
            // Removing the placeholder moves the insert position back by one. For example, items
            // [loading] give size 1, then 0, and a page of 20 books is announced as 20 items
            // inserted at 0.
            size--;
        }
        if (list != null) {
            AbstractCollection items = booksAdapter.items;
            Iterable iterable = (Iterable) list;
            Collection arrayList = new ArrayList(CollectionUtils.mapToList(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(new BookListItem.BookItem((Book) it.next()));
            }
            items.addAll((List) arrayList);
        }
        booksAdapter.notifyItemRangeInserted(size, booksAdapter.items.size() - size);
    }

    /**
     * Two categories are the same row when their external ids match. Contents also compare the
     * name, so a renamed category is rebound with its new title while keeping its row and holder.
     */
    public static final class CategoryDiffCallback extends DiffHelper.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            LibraryCategory oldCategory = (LibraryCategory) oldItem;
            LibraryCategory newCategory = (LibraryCategory) newItem;
            Checks.checkParameter(oldCategory, "");
            Checks.checkParameter(newCategory, "");
            return oldCategory.getExternalId() == newCategory.getExternalId() && Checks.areEqual((Object) oldCategory.getName(), (Object) newCategory.getName());
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            LibraryCategory oldCategory = (LibraryCategory) oldItem;
            LibraryCategory newCategory = (LibraryCategory) newItem;
            Checks.checkParameter(oldCategory, "");
            Checks.checkParameter(newCategory, "");
            return oldCategory.getExternalId() == newCategory.getExternalId();
        }
    }

    /**
     * Keeps the binding and the enclosing adapter, which onBindViewHolder uses to reach the shared
     * state map, loader and book source.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CategoryItemBinding binding;
        final CategoryAdapter adapter;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.root);
            Checks.checkParameter(binding, "");
            this.binding = binding;
            this.adapter = CategoryAdapter.this;
        }

        /**
         * Forwards a show-all click to the adapter's selection listener.
         */
        public static void openCategory(CategoryAdapter categoryAdapter, LibraryCategory libraryCategory) {
            CategoryAdapter.getListener(categoryAdapter).onCategorySelected(libraryCategory);
        }
    }

    /**
     * Mutable state for one category: the latest page info, the row's adapter, every book received
     * so far, and whether a page request is outstanding.
     */
    static final class ConfigurationHolder {
        PagedBooks pagedBooks;
        BooksAdapter booksAdapter;
        ArrayList<Book> books;
        boolean loadingPages;

        public ConfigurationHolder(PagedBooks pagedBooks, BooksAdapter booksAdapter) {
            this(pagedBooks, booksAdapter, new ArrayList<Book>(), true);
        }

        private ConfigurationHolder(PagedBooks pagedBooks, BooksAdapter booksAdapter, ArrayList<Book> arrayList, boolean loadingPages) {
            Checks.checkParameter(pagedBooks, "");
            Checks.checkParameter(booksAdapter, "");
            Checks.checkParameter(arrayList, "");
            this.pagedBooks = pagedBooks;
            this.booksAdapter = booksAdapter;
            this.books = arrayList;
            // A new holder always starts in the loading state
            this.loadingPages = true;
        }

        @Override
        public final String toString() {
            PagedBooks pagedBooks = this.pagedBooks;
            BooksAdapter booksAdapter = this.booksAdapter;
            ArrayList<Book> arrayList = this.books;
            boolean loading = this.loadingPages;
            StringBuilder sb = new StringBuilder("ConfigurationHolder(pagedBooks=");
            sb.append(pagedBooks);
            sb.append(", booksAdapter=");
            sb.append(booksAdapter);
            sb.append(", books=");
            sb.append(arrayList);
            sb.append(", loadingPages=");
            sb.append(loading);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            // Combines all four fields that equals compares, so equal holders hash alike. Because
            // the fields change over time, the hash changes with them.
            return ((this.pagedBooks.hashCode() * 31 + this.booksAdapter.hashCode()) * 31 + this.books.hashCode()) * 31
                    + Boolean.hashCode(this.loadingPages);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ConfigurationHolder)) {
                    return false;
                }
                ConfigurationHolder configurationHolder = (ConfigurationHolder) obj;
                if (!Checks.areEqual(this.pagedBooks, configurationHolder.pagedBooks) || !Checks.areEqual(this.booksAdapter, configurationHolder.booksAdapter) || !Checks.areEqual(this.books, configurationHolder.books) || this.loadingPages != configurationHolder.loadingPages) {
                    return false;
                }
            }
            return true;
        }
    }
}
