/*
 * Lists BookView rows with a check box each, and keeps the set of selected Books inside the
 * adapter. A tap on the row or on its check box looks up the row's current position and calls
 * selectBook. selectBook flips that book's membership in selectedBooks and redraws the row, so
 * bind reads the checked state back from the set. It then passes the whole selection, converted by
 * mandatorySystemGestures.AudioAttributesCompatParcelizer, to the listener. BookComparator counts
 * two rows as the same item only when both are BookItem with equal external ids.
 */
package com.valnotra.reader.bookshelf.selectbooks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.bookshelf.BookView;
import com.valnotra.reader.bookshelf.databinding.ItemSelectBookBinding;
import com.valnotra.reader.domain.model.book.Book;

import java.util.HashSet;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.DependencyNode;
import o.ensureMenuView;
import o.mandatorySystemGestures;
import o.setSwitchMinWidth;

public final class SelectBooksAdapter extends setSwitchMinWidth<BookView, RecyclerView.MediaSessionCompatQueueItem> {
    /**
     * Receives the full selection after every toggle, not only the book that changed.
     */
    private final DependencyNode<Book> onBooksSelectListener;
    /**
     * A Book appears here at most once; whether a book counts as selected depends on Book's equals
     * and hashCode.
     */
    private final HashSet<Book> selectedBooks;

    public SelectBooksAdapter(DependencyNode<Book> booksSelectListener) {
        // BookComparator.INSTANCE is the item comparer handed to the parent constructor.
        super(BookComparator.INSTANCE, null, null, 6, null);
        this.onBooksSelectListener = booksSelectListener;
        this.selectedBooks = new HashSet<>();
    }

    public  final DependencyNode<Book> getOnBooksSelectListener() { return this.onBooksSelectListener; }

    
    public  final class BookViewHolder extends RecyclerView.MediaSessionCompatQueueItem {
        private final ItemSelectBookBinding binding;

        public BookViewHolder(ItemSelectBookBinding itemSelectBookBinding) {
            super(itemSelectBookBinding.getRoot());
            this.binding = itemSelectBookBinding;
            final BookViewHolder bookViewHolder = this;
            this.itemView.setOnClickListener(new View.OnClickListener() { 
                @Override 
                public final void onClick(View view) {
                    AccessibilityViewCommandMoveHtmlArguments.asBinder(SelectBooksAdapter.this, "");
                    AccessibilityViewCommandMoveHtmlArguments.asBinder(bookViewHolder, "");
                    int position = bookViewHolder.getAbsoluteAdapterPosition();
                    // -1 means the holder has no current adapter position, so the tap is ignored
                    // instead of reading a wrong row.
                    if (position == -1) {
                        return;
                    }
                    BookView item = SelectBooksAdapter.this.getItem(position);
                    AccessibilityViewCommandMoveHtmlArguments.getDefaultImpl(item, "");
                    // The cast requires every clicked row to hold a BookView.BookItem; any other
                    // BookView subtype would throw ClassCastException here.
                    SelectBooksAdapter.this.selectBook(((BookView.BookItem) item).getBook(), position);
                }
            });
            // Same steps as the row tap, so both targets toggle one selection; the box's checked
            // state is then set again from selectedBooks when the row is rebound.
            itemSelectBookBinding.selectCheckBox.setOnClickListener(new View.OnClickListener() { 
                @Override 
                public final void onClick(View view) {
                    AccessibilityViewCommandMoveHtmlArguments.asBinder(SelectBooksAdapter.this, "");
                    AccessibilityViewCommandMoveHtmlArguments.asBinder(bookViewHolder, "");
                    int position = bookViewHolder.getAbsoluteAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    BookView item = SelectBooksAdapter.this.getItem(position);
                    AccessibilityViewCommandMoveHtmlArguments.getDefaultImpl(item, "");
                    SelectBooksAdapter.this.selectBook(((BookView.BookItem) item).getBook(), position);
                }
            });
        }

        
        public final void bind(Book book) {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(book, "");
            ItemSelectBookBinding itemSelectBookBinding = this.binding;
            SelectBooksAdapter selectBooksAdapter = SelectBooksAdapter.this;
            itemSelectBookBinding.setBook(book);
            // Checked state comes from the set, not the view, so a recycled view shows the
            // selection of the book it now holds.
            itemSelectBookBinding.selectCheckBox.setChecked(selectBooksAdapter.selectedBook(book));
        }


    }

    @Override 
    public final RecyclerView.MediaSessionCompatQueueItem onCreateViewHolder(ViewGroup parent, int i) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(parent, "");
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemSelectBookBinding inflate = ItemSelectBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        AccessibilityViewCommandMoveHtmlArguments.e1(inflate, "");
        return new BookViewHolder(inflate);
    }

    
    @Override 
    public final void onBindViewHolder(RecyclerView.MediaSessionCompatQueueItem holder, int i) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(holder, "");
        BookView item = getItem(i);
        // A null item leaves the holder showing whatever it was last bound to.
        if (item != null) {
            ((BookViewHolder) holder).bind(((BookView.BookItem) item).getBook());
        }
    }

    
    /**
     * Example: with an empty set, a tap on book A at position 2 adds A, redraws row 2 and hands
     * the listener a selection holding A; a second tap removes A and hands over an empty one.
     */
    private final void selectBook(Book book, int i) {
        if (selectedBook(book)) {
            this.selectedBooks.remove(book);
        } else {
            this.selectedBooks.add(book);
        }
        // Only the tapped row is redrawn, which is enough because no other row's checked state
        // changed.
        notifyItemChanged(i);
        this.onBooksSelectListener.onItemsSelected(mandatorySystemGestures.AudioAttributesCompatParcelizer((Iterable) this.selectedBooks));
    }

    
    private final boolean selectedBook(Book book) { return this.selectedBooks.contains(book); }

    
    /**
     * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
     */
    public static final class BookComparator extends ensureMenuView.asInterface<BookView> {
        public static final BookComparator INSTANCE = new BookComparator();

        private BookComparator() {
        }

        
        @Override 
        public final boolean areItemsTheSame(BookView oldItem, BookView newItem) {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(oldItem, "");
            AccessibilityViewCommandMoveHtmlArguments.asBinder(newItem, "");
            // Pairs where either side is not a BookItem never count as the same item.
            if (!(oldItem instanceof BookView.BookItem) || !(newItem instanceof BookView.BookItem)) {
                return false;
            }
            // Identity rests on external id alone, so a book whose other fields changed still
            // counts as the same row.
            return AccessibilityViewCommandMoveHtmlArguments.e1(((BookView.BookItem) oldItem).getBook().getExternalId(), ((BookView.BookItem) newItem).getBook().getExternalId());
        }

        
        @Override 
        public final boolean areContentsTheSame(BookView oldItem, BookView newItem) {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(oldItem, "");
            AccessibilityViewCommandMoveHtmlArguments.asBinder(newItem, "");
            // Compares the whole BookView objects, unlike areItemsTheSame, which looks only at
            // external ids.
            return AccessibilityViewCommandMoveHtmlArguments.e1(oldItem, newItem);
        }
    }


}
