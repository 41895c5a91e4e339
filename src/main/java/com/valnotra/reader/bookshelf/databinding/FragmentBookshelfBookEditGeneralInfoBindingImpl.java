/*
 * Data-binding implementation for the general-info part of the book edit form, filling the title,
 * author and description edit fields from a Book. The constructor maps 14 view slots (4 to 13
 * located through sViewsWithIds), keeps the root scroll view in mboundView0, clears tags and
 * schedules a full bind. setBook sets dirty bit 0x1 and requests a rebind; executeBindings swaps
 * the flags out under the lock and writes the three strings when bit 0x1 or 0x2 is set. Values
 * flow only from the book to the views; this class reads no edits back.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.valnotra.reader.bookshelf.BR;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import o.forceLayout;
import o.newView;
import o.onPrepareListView;
import o.setHasDecor;

public class FragmentBookshelfBookEditGeneralInfoBindingImpl extends FragmentBookshelfBookEditGeneralInfoBinding {

    @Nullable
    private static final onPrepareListView.getDefaultImpl sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image_layout, 4);
        sViewsWithIds.put(R.id.cover_image_view, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.title_text_view, 7);
        sViewsWithIds.put(R.id.author_layout, 8);
        sViewsWithIds.put(R.id.author_text_view, 9);
        sViewsWithIds.put(R.id.description_layout, 10);
        sViewsWithIds.put(R.id.description_text_view, 11);
        sViewsWithIds.put(R.id.language_til, 12);
        sViewsWithIds.put(R.id.language_text_view, 13);
    }

    /**
     * Starts with every bit set so bindings count as pending; invalidateAll in the constructor
     * then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is not passed to the superclass; it is held here only so its tag can be cleared.
     */
    private final NestedScrollView mboundView0;

    public FragmentBookshelfBookEditGeneralInfoBindingImpl(@NonNull newView bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 3 are absent from sViewsWithIds, 4 to 13 are listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentBookshelfBookEditGeneralInfoBindingImpl(newView bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (LinearLayout) bindings[8], (AppCompatTextView) bindings[9], (MaterialCardView) bindings[4], (ImageView) bindings[5], (AppCompatEditText) bindings[3], (LinearLayout) bindings[10], (AppCompatTextView) bindings[11], (AppCompatAutoCompleteTextView) bindings[13], (TextInputLayout) bindings[12], (AppCompatEditText) bindings[1], (LinearLayout) bindings[6], (AppCompatTextView) bindings[7]);
        this.authorEditText.setTag(null);
        this.descriptionEditText.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards a pending 0x1 bit, which loses nothing because 0x2 alone
            // passes the 0x3 test and rebinds every field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than book returns false and changes nothing.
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
            // Taking and zeroing the flags under one lock means a later setBook sets a fresh bit
            // instead of being swallowed by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = null;
        java.lang.String author = null;
        com.valnotra.reader.domain.model.book.Book book = mBook;
        java.lang.String title = null;

        // For setBook(null) the flags are 0x1 and 0x1 & 0x3 = 0x1, so this block runs with book
        // null and all three strings are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (book != null) {
                // read book.summary
                description = book.getSummary();
                // read book.authors()
                author = book.authors();
                // read book.title
                title = book.getTitle();
            }
        if ((dirtyFlags & 0x3L) != 0) {
            forceLayout.ys_(this.authorEditText, author);
            setHasDecor.fa_(this.descriptionEditText, description);
            forceLayout.ys_(this.titleEditText, title);
        }
        }
    }
}
