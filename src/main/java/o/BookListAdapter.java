/*
 * Shows books and placeholders in a RecyclerView. items holds ListItem entries; getItemViewType
 * maps a BookItem to type 0 and a PlaceholderItem to type 2, onCreateViewHolder inflates the book
 * layout for type 0 and the placeholder layout for any other type, and onBindViewHolder fills book
 * rows with cover, authors and title. Book rows get a BookViewHolderClickListener when created,
 * and handleClick resolves a holder's position to its BookItem and hands the Book to the listener.
 */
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

import java.util.ArrayList;

public final class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static {
        new Marker((byte) 0);
    }

    private final ItemClickListener<Book> listener;
    /**
     * Read by position in every adapter callback and exposed through getItems; RecyclerView only
     * redraws after a notify call, so changes to it need one.
     */
    ArrayList<ListItem> items;

    public BookListAdapter(ItemClickListener<Book> listener) {
        super();
        ParamChecks.checkParam(listener, "");
        this.listener = listener;
        this.items = new ArrayList<>();
        // Starts with one placeholder, so getItemCount is 1 from construction.
        this.items.add(new ListItem.PlaceholderItem((byte) 0));
    }

    /**
     * Static accessors used by BookViewHolder.handleClick.
     */
    public static final ItemClickListener getListener(BookListAdapter bookListAdapter) {
        return bookListAdapter.listener;
    }

    public static final ArrayList getItems(BookListAdapter bookListAdapter) {
        return bookListAdapter.items;
    }

    @Override
    public final int getItemViewType(int i) {
        ListItem item = this.items.get(i);
        if (item instanceof ListItem.BookItem) {
            return 0;
        }
        
        if (item instanceof ListItem.PlaceholderItem) {
            return 2;
        }
        
        // Any other ListItem type throws, so a new item kind needs a view type here and a branch
        // in onCreateViewHolder.
        throw new UnknownItemException();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ParamChecks.checkParam(viewGroup, "");
        // Every type other than 0 gets a placeholder holder, including 2.
        if (i == 0) {
            BookItemBinding binding = BookItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            ParamChecks.checkValue(binding, "");
            return new BookViewHolder(binding);
        } else {
            PlaceholderBinding binding = PlaceholderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            ParamChecks.checkValue(binding, "");
            return new PlaceholderViewHolder(binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ParamChecks.checkParam(holder, "");
        // The type is recomputed from the item; RecyclerView reuses holders by view type, so the
        // casts below match the holder created for that type.
        int itemViewType = getItemViewType(i);
        Object itemAt = this.items.get(i);
        ParamChecks.checkValue(itemAt, "");
        final ListItem item = (ListItem)itemAt;
        if (itemViewType == 0) {
            ParamChecks.checkExpression(item, "");
            ListItem.BookItem bookItem = (ListItem.BookItem)item;
            BookViewHolder bookHolder = (BookViewHolder)holder;
            Book book = bookItem.book;
            ParamChecks.checkParam(book, "");
            BookItemBinding binding = bookHolder.binding;
            ImageView cover = binding.cover;
            ParamChecks.checkValue(cover, "");
            CoverLoader.load(cover, book.getCoverUrl());
            binding.authors.setText((CharSequence)book.authors());
            binding.titleTextView.setText((CharSequence)book.getTitle());
            ConstraintLayout root = binding.root;
            ParamChecks.checkValue(root, "");
            // Runs on every bind, resetting padding and layout params on recycled rows.
            BookViewHolder.applyCardLayout((View)root);
        } else {
            // Placeholder rows have nothing to bind.
            PlaceholderViewHolder placeholderHolder = (PlaceholderViewHolder)holder;
        }
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        private final PlaceholderBinding binding;

        public PlaceholderViewHolder(PlaceholderBinding b) {
            super((View)b.root);
            this.binding = b;
            ParamChecks.checkParam(b, "");
        }
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        final BookItemBinding binding;

        public BookViewHolder(BookItemBinding b) {
            super((View)b.root);
            this.binding = b;
            ParamChecks.checkParam(b, "");
            // Set once per holder at creation, so rebinding a recycled row adds no listeners.
            this.itemView.setOnClickListener(new BookViewHolderClickListener(BookListAdapter.this, this));
        }

        // Pads the card by the book spacing and fixes its width to the default book height, both in pixels.
        static void applyCardLayout(View view) {
            float spacing = view.getResources().getDimension(com.radaee.R.dimen.book_spacing);
            // Unit 0 is pixels, so applyDimension returns the value unchanged and the cast
            // truncates it: 12.7f becomes 12.
            int padding = (int) TypedValue.applyDimension(0, spacing, Resources.getSystem().getDisplayMetrics());
            float defaultHeight = view.getResources()
                    .getDimension(com.valnotra.android.reader.R.dimen.library_book_default_height);
            int width = (int) TypedValue.applyDimension(0, defaultHeight, Resources.getSystem().getDisplayMetrics());
            // -2 is WRAP_CONTENT: the width is fixed and the height follows the content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, -2);
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(params);
        }

        public static void handleClick(BookListAdapter adapter, BookViewHolder holder) {
            ItemClickListener clickListener = BookListAdapter.getListener(adapter);
            int position = holder.getAbsoluteAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item, for instance after removal
            // before the next layout, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Object item = BookListAdapter.getItems(adapter).get(position);
            ParamChecks.checkExpression(item, "");
            // Casts unconditionally, so the item at this position must be a BookItem.
            clickListener.onItemClicked(((ListItem.BookItem) item).book);
        }
    }
}
