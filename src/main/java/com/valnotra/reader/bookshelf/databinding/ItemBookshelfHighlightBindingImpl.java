/*
 * Data binding for a bookshelf highlight item that writes a book's authors and title into two text
 * views. The constructor maps the layout's 19 views into an array, passes them to the base binding
 * and marks everything dirty. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits under the object lock and uses them to decide whether to
 * rewrite the text. Only the book variable feeds any view here.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.bookshelf.BR;
import com.valnotra.reader.bookshelf.R;

public class ItemBookshelfHighlightBindingImpl extends ItemBookshelfHighlightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; slots 0 to 2 (root, author and title) are
        // not listed because those views are located through their binding tags, which the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_image_layout, 3);
        sViewsWithIds.put(R.id.cover_image_view, 4);
        sViewsWithIds.put(R.id.cover_gradient_image_view, 5);
        sViewsWithIds.put(R.id.upload_icon_image_view, 6);
        sViewsWithIds.put(R.id.download_icon_image_view, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
        sViewsWithIds.put(R.id.progress_indicator, 9);
        sViewsWithIds.put(R.id.tags_chip_group, 10);
        sViewsWithIds.put(R.id.line_barrier, 11);
        sViewsWithIds.put(R.id.color_line_view, 12);
        sViewsWithIds.put(R.id.image_image_view, 13);
        sViewsWithIds.put(R.id.text_text_view, 14);
        sViewsWithIds.put(R.id.content_barrier, 15);
        sViewsWithIds.put(R.id.note_text_view, 16);
        sViewsWithIds.put(R.id.notes_image_button, 17);
        sViewsWithIds.put(R.id.share_image_button, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookshelfHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, with one slot for each view from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemBookshelfHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, and each cast must match
        // the view type in the layout or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[18]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // The binding tags were only needed to locate these views, so they are cleared once the
        // views are held as fields.
        this.authorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every flag dirty so the first executeBindings writes both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and it falls inside the 0x5 mask in
                // executeBindings (0x4 & 0x5 = 0x4), so a full invalidation rewrites author and
                // title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work, and the read is locked just
            // like the writes to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.book == variableId) {
            setBook((com.valnotra.reader.domain.model.book.Book) variable);
        }
        else if (BR.highlight == variableId) {
            setHighlight((com.valnotra.reader.domain.model.highlight.Highlight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of BR.book, then schedules a rebind; a null book is
     * accepted and leads to null text in both views.
     */
    public void setBook(@Nullable com.valnotra.reader.domain.model.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }
    public void setHighlight(@Nullable com.valnotra.reader.domain.model.highlight.Highlight Highlight) {
        this.mHighlight = Highlight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnotra.reader.domain.model.book.Book book = mBook;
        java.lang.String bookAuthorsFun = null;
        java.lang.String bookTitle = null;

        // 0x5 combines the book bit 0x1 and the invalidate bit 0x4; after setBook alone the flags
        // are 0x1, and 0x1 & 0x5 is non-zero, so both strings are read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (book != null) {
                    // read book.authors()
                    bookAuthorsFun = book.authors();
                    // read book.getTitle()
                    bookTitle = book.getTitle();
                }
        }
        // The same mask guards the writes, so the text views are only touched when their values
        // were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTextView, bookAuthorsFun);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, bookTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
