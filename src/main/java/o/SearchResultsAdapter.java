/*
 * Shows paged Book search results as rows, each with a cover image loaded through Glide plus
 * author and title text, and reports taps to the listener passed to the constructor. The paging
 * base class swaps in new pages by comparing items through BookDiffCallback. Rows are built in
 * onCreateViewHolder and filled in onBindViewHolder. Each holder's click handler goes through the
 * static helpers bookAt and listenerOf to read the adapter's items and listener.
 */
package o;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ItemCategoryBookBinding;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import com.valnotra.reader.domain.model.book.Book;

/**
 * Adapter for a list of Books, compared with BookDiffCallback.INSTANCE. A click reports the Book at the
 * holder's current position to listener.
 */
public final class SearchResultsAdapter extends PagingDataAdapter<Book, RecyclerView.ViewHolder> {

    /**
     * Receives the Book for every tap that lands on a row that still has an adapter position.
     */
    private final ItemClickListener<Book> listener;

    public SearchResultsAdapter(ItemClickListener<Book> listener) {
        // The diff callback decides which rows are kept, moved or rebound when a new page list
        // arrives.
        super(BookDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(listener, "");
        this.listener = listener;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {

        final ItemCategoryBookBinding binding;

        /**
         * Pads every side of the row by the book_spacing dimension and sets its width to match the
         * parent and its height to wrap content. getDimension already returns pixels, and unit 0
         * of applyDimension is pixels, so the value only passes through and is cut to an int, e.g.
         * 12.6 becomes 12.
         */
        static void applySpacing(View view) {
            Number valueOf = Float.valueOf(view.getResources().getDimension(com.radaee.R.dimen.book_spacing));
            Intrinsics.checkNotNullExpressionValue(valueOf, "");
            int applyDimension = (int) TypedValue.applyDimension(0, valueOf.floatValue(), Resources.getSystem().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            view.setPadding(applyDimension, applyDimension, applyDimension, applyDimension);
            view.setLayoutParams(layoutParams);
        }

        public BookViewHolder(ItemCategoryBookBinding binding) {
            super((View) binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "");
            this.binding = binding;
            // The listener is set once per holder. It captures the holder, not a position, so a
            // recycled holder reports whatever item it shows when tapped.
            itemView.setOnClickListener(v -> onItemClick(SearchResultsAdapter.this, this));
        }

        public static void onItemClick(SearchResultsAdapter adapter, BookViewHolder holder) {
            ItemClickListener listener = SearchResultsAdapter.listenerOf(adapter);
            // The position is read at click time, so it follows the item's current place rather
            // than where it was bound; a row being removed has none.
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read a second time rather than cached from the check above. A null
            // item, such as a paging placeholder, fails the not-null check and throws instead of
            // reaching the listener.
            Book book = SearchResultsAdapter.bookAt(adapter, holder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNull(book, "");
            listener.onItemClicked(book);
        }
    }

    public static final Book bookAt(SearchResultsAdapter adapter, int i) {
        return adapter.getItem(i);
    }

    public static final ItemClickListener listenerOf(SearchResultsAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        ItemCategoryBookBinding binding = ItemCategoryBookBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Intrinsics.checkNotNullExpressionValue(binding, "");
        return new BookViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder u, int i) {
        Intrinsics.checkNotNullParameter(u, "");
        BookViewHolder holder = (BookViewHolder) u;
        // getItem also marks the item as accessed, which lets paging load more pages. A
        // placeholder returns null here and throws at the next check.
        Object item = getItem(i);
        Intrinsics.checkNotNull(item, "");
        Book book = (Book) item;
        Intrinsics.checkNotNullParameter(book, "");
        ItemCategoryBookBinding binding = holder.binding;
        ImageView imageView = binding.coverImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "");
        // Glide ties the request to the image view, so a later load into the same recycled view
        // replaces this one.
        Glide.with(imageView).load(book.getCoverUrl()).into(imageView);
        binding.authorTextView.setText(book.authors());
        binding.titleTextView.setText(book.getTitle());
        ConstraintLayout constraintLayout = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "");
        // The spacing is applied on every bind, which also replaces any layout params set by
        // inflation.
        BookViewHolder.applySpacing(constraintLayout);
    }

    /**
     * Stateless, so the single shared INSTANCE is used for every adapter.
     */
    public static final class BookDiffCallback extends DiffUtil.ItemCallback {
        public static final BookDiffCallback INSTANCE = new BookDiffCallback();

        private BookDiffCallback() {
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Book oldBook = (Book) oldItem;
            Book newBook = (Book) newItem;
            Intrinsics.checkNotNullParameter(oldBook, "");
            Intrinsics.checkNotNullParameter(newBook, "");
            // Contents match only when the whole Books are equal. A change in any compared field
            // rebinds the row.
            return Intrinsics.areEqual(oldBook, newBook);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Book oldBook = (Book) oldItem;
            Book newBook = (Book) newItem;
            Intrinsics.checkNotNullParameter(oldBook, "");
            Intrinsics.checkNotNullParameter(newBook, "");
            // Identity rests on the external id alone, so two Books with the same id but other
            // differences count as one item whose contents changed.
            return Intrinsics.areEqual(oldBook.getExternalId(), newBook.getExternalId());
        }
    }
}
