/*
 * Data-binding implementation for a book list item that shows a book's title. The constructor maps
 * 10 view slots (2 to 9 located through sViewsWithIds), hands them to the superclass, clears tags
 * on the content layout and title, and schedules a full bind. setBook stores the book, sets dirty
 * bit 0x1 and requests a rebind; executeBindings takes and clears the flags under the lock and
 * passes the title, or null when there is no book, to setHasDecor.fa_. The cover, icon and
 * progress views are only mapped here; this class sets none of their values.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.BR;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import o.Constraints;
import o.newView;
import o.onPrepareListView;
import o.setHasDecor;

public class ItemBookBindingImpl extends ItemBookBinding {

    @Nullable
    private static final onPrepareListView.getDefaultImpl sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image_layout, 2);
        sViewsWithIds.put(R.id.cover_image_view, 3);
        sViewsWithIds.put(R.id.cover_gradient_image_view, 4);
        sViewsWithIds.put(R.id.info_icon_image_view, 5);
        sViewsWithIds.put(R.id.download_icon_image_view, 6);
        sViewsWithIds.put(R.id.progress_layout, 7);
        sViewsWithIds.put(R.id.progress_indicator, 8);
        sViewsWithIds.put(R.id.author_text_view, 9);
    }

    /**
     * Starts with every bit set so a binding is pending; the constructor's invalidateAll then sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBookBindingImpl(@NonNull newView bindingComponent, @NonNull View root) {
        // 10 slots: 0 and 1 are absent from sViewsWithIds, 2 to 9 are listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemBookBindingImpl(newView bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Constraints) bindings[9], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (MaterialCardView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5], (CircularProgressIndicator) bindings[8], (FrameLayout) bindings[7], (Constraints) bindings[1]);
        this.contentLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1 bit, but 0x2 alone still passes the 0x3 test, so
            // the title is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than book returns false; a non-Book value throws
        // ClassCastException in the cast.
        if (BR.book == variableId) {
            setBook((Book) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // OR keeps an already pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock lets a setBook arriving after this point set a
            // fresh bit and trigger its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnotra.reader.domain.model.book.Book book = mBook;
        java.lang.String title = null;

        // After invalidateAll the flags are 0x2 and 0x2 & 0x3 = 0x2, so the title is written even
        // before any book is set, as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (book != null) {
                // read book.title
                title = book.getTitle();
            }
        if ((dirtyFlags & 0x3L) != 0) {
            setHasDecor.fa_(this.titleTextView, title);
        }
        }
    }
}
