package o;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.domain.model.book.Book;

/**
 * Adapter for a list of Books, compared with asBinder.asInterface. A click reports the Book at the
 * holder's current position to listener.
 */
public final class calculatePageOffsets extends FragmentManager<Book, RecyclerView.ParcelableVolumeInfo> {

    private final removeItemDecorationAt<Book> listener;

    public calculatePageOffsets(removeItemDecorationAt<Book> listener) {
        super(asBinder.asInterface);
        accessgetBookshelfViewModel.onTransact(listener, "");
        this.listener = listener;
    }

    public final class onTransact extends RecyclerView.ParcelableVolumeInfo {

        final pageScrolled asBinder;

        /**
         * Unit 0 is pixels, and getDimension already returns pixels, so the value only gets
         * truncated. For example, 12.7 becomes 12. Any existing layout params are replaced with
         * match-parent width and wrap-content height.
         */
        static void getDefaultImpl(View view) {
            Number valueOf = Float.valueOf(view.getResources().getDimension(com.radaee.R.dimen.book_spacing));
            accessgetBookshelfViewModel.onTransact(valueOf, "");
            int applyDimension = (int) TypedValue.applyDimension(0, valueOf.floatValue(), Resources.getSystem().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            view.setPadding(applyDimension, applyDimension, applyDimension, applyDimension);
            view.setLayoutParams(layoutParams);
        }

        public onTransact(pageScrolled binding) {
            super((View) binding.asBinder);
            accessgetBookshelfViewModel.onTransact(binding, "");
            asBinder = binding;
            // The listener is attached once per holder, not on every bind.
            itemView.setOnClickListener(new determineTargetPage(calculatePageOffsets.this, this));
        }

        public static void asBinder(calculatePageOffsets adapter, onTransact holder) {
            removeItemDecorationAt listener = calculatePageOffsets.onTransact(adapter);
            // The position is read at click time, so it follows the item's current place rather
            // than where it was bound.
            Book book = calculatePageOffsets.onTransact(adapter, holder.getAbsoluteAdapterPosition());
            accessgetBookshelfViewModel.asInterface(book, "");
            listener.onItemClicked(book);
        }
    }

    /**
     * These static accessors let the inner holder reach the adapter's items and listener.
     */
    public static final Book onTransact(calculatePageOffsets adapter, int i) {
        return adapter.onTransact_3.asBinder(i);
    }

    public static final removeItemDecorationAt onTransact(calculatePageOffsets adapter) {
        return adapter.listener;
    }

    @Override
    public final RecyclerView.ParcelableVolumeInfo onCreateViewHolder(ViewGroup viewGroup, int i) {
        accessgetBookshelfViewModel.onTransact(viewGroup, "");
        pageScrolled binding = pageScrolled.asBinder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        accessgetBookshelfViewModel.checkExpressionNotNull(binding, "");
        return new onTransact(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ParcelableVolumeInfo u, int i) {
        accessgetBookshelfViewModel.onTransact(u, "");
        onTransact holder = (onTransact) u;
        Object item = onTransact_3.asBinder(i);
        accessgetBookshelfViewModel.asInterface(item, "");
        Book book = (Book) item;
        accessgetBookshelfViewModel.onTransact(book, "");
        pageScrolled binding = holder.asBinder;
        ImageView imageView = binding.asInterface;
        accessgetBookshelfViewModel.checkExpressionNotNull(imageView, "");
        getMoveDuration.asInterface(imageView, book.getCoverUrl());
        binding.getDefaultImpl.setText(book.authors());
        binding.titleTextView.setText(book.getTitle());
        ConstraintLayout constraintLayout = binding.asBinder;
        accessgetBookshelfViewModel.checkExpressionNotNull(constraintLayout, "");
        // Padding and layout params are applied again on every bind, so a recycled view cannot
        // keep stale values.
        onTransact.getDefaultImpl(constraintLayout);
    }

    public static final class asBinder extends getRowCount.asInterface {
        public static final asBinder asInterface = new asBinder();

        private asBinder() {
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Book oldBook = (Book) oldItem;
            Book newBook = (Book) newItem;
            accessgetBookshelfViewModel.onTransact(oldBook, "");
            accessgetBookshelfViewModel.onTransact(newBook, "");
            // Contents are compared as whole Books, so any changed field counts as a content
            // change.
            return accessgetBookshelfViewModel.onTransact(oldBook, newBook);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Book oldBook = (Book) oldItem;
            Book newBook = (Book) newItem;
            accessgetBookshelfViewModel.onTransact(oldBook, "");
            accessgetBookshelfViewModel.onTransact(newBook, "");
            // Items with the same external ID count as the same item. An edited book is then
            // updated in place rather than removed and inserted.
            return accessgetBookshelfViewModel.onTransact(oldBook.getExternalId(), newBook.getExternalId());
        }
    }
}
