/*
 * Data-binding implementation for the book detail screen. The constructor maps the layout's views
 * into 24 slots (slots 6 to 23 located through sViewsWithIds), passes them to the superclass,
 * clears tags and schedules a first bind. setBook stores the book, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes and clears the dirty flags under the lock and, when either
 * bit is set, copies summary, authors and title onto the text views, hiding the description label
 * and text when the summary is empty. The book is the only variable this class accepts, and field
 * changes never mark it dirty.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.valnotra.reader.bookshelf.BR;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.Constraints;
import o.forceLayout;
import o.insert;
import o.newView;
import o.onPrepareListView;
import o.postLayoutChange;
import o.setHasDecor;
import o.validate;

public class FragmentBookshelfBookDetailBindingImpl extends FragmentBookshelfBookDetailBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final onPrepareListView.getDefaultImpl sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to fixed slots in the bindings array; the slot count passed in the
        // constructor must stay above the highest slot listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_chip, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.background_view, 8);
        sViewsWithIds.put(R.id.cover_image_layout, 9);
        sViewsWithIds.put(R.id.cover_image_view, 10);
        sViewsWithIds.put(R.id.tags_barrier, 11);
        sViewsWithIds.put(R.id.tags_chip_group_layout, 12);
        sViewsWithIds.put(R.id.tags_chip_group, 13);
        sViewsWithIds.put(R.id.series_label_text_view, 14);
        sViewsWithIds.put(R.id.series_chip_group_layout, 15);
        sViewsWithIds.put(R.id.series_chip_group, 16);
        sViewsWithIds.put(R.id.detail_properties_guideline, 17);
        sViewsWithIds.put(R.id.language_label_text_view, 18);
        sViewsWithIds.put(R.id.language_text_view, 19);
        sViewsWithIds.put(R.id.format_label_text_view, 20);
        sViewsWithIds.put(R.id.format_text_view, 21);
        sViewsWithIds.put(R.id.action_button, 22);
        sViewsWithIds.put(R.id.info_message_text_view, 23);
    }

    /**
     * Starts with every bit set, so a binding counts as pending from the start; invalidateAll in
     * the constructor then narrows it to 0x2. Bit 0x1 marks a new book, bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookshelfBookDetailBindingImpl(@NonNull newView bindingComponent, @NonNull View root) {
        // 24 is the slot count, one more than the highest index 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentBookshelfBookDetailBindingImpl(newView bindingComponent, View root, Object[] bindings) {
        // Slot 6 is passed through validate.asBinder only when present, so an absent category chip
        // yields null instead of a call on null.
        super(bindingComponent, root, 0, (postLayoutChange) bindings[22], (Constraints) bindings[2], (View) bindings[8], bindings[6] != null ? validate.asBinder((View) bindings[6]) : null, (ConstraintLayout) bindings[1], (NestedScrollView) bindings[0], (MaterialCardView) bindings[9], (ImageView) bindings[10], (Constraints) bindings[4], (insert) bindings[5], (Guideline) bindings[17], (Constraints) bindings[20], (TextView) bindings[21], (TextView) bindings[23], (Constraints) bindings[18], (TextView) bindings[19], (ChipGroup) bindings[16], (HorizontalScrollView) bindings[15], (Constraints) bindings[14], (Barrier) bindings[11], (ChipGroup) bindings[13], (HorizontalScrollView) bindings[12], (TextView) bindings[3], (MaterialToolbar) bindings[7]);
        this.authorTextView.setTag(null);
        this.contentLayout.setTag(null);
        this.contentScrollLayout.setTag(null);
        this.descriptionLabelTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending 0x1 bit, but 0x2 alone still passes
            // the 0x3 test in executeBindings, so every bound view is rewritten.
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
        // Any variable id other than book returns false and leaves state unchanged.
        if (BR.book == variableId) {
            // A value that is not a Book throws ClassCastException here.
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
            // OR keeps an already pending 0x2 bit from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so only setBook and invalidateAll mark bindings
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked step means a setBook arriving after
            // this point sets a fresh bit and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = null;
        java.lang.String author = null;
        com.valnotra.reader.domain.model.book.Book book = mBook;
        java.lang.String title = null;

        // 0x3 covers both bits; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so
        // views are written even if no book was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null book all three strings stay null and are still passed on to the views
            // below.
            if (book != null) {
                // read book.summary
                description = book.getSummary();
                // read book.authors()
                author = book.authors();
                // read book.title
                title = book.getTitle();
            }
        if ((dirtyFlags & 0x3L) != 0) {
            forceLayout.ys_(this.authorTextView, author);
            // The label always receives an empty string; only its visibility depends on the book.
            AccessibilityViewCommandMoveHtmlArguments.asBinder(this.descriptionLabelTextView, "");
            // TextUtils.isEmpty treats null and an empty string alike, so with no book or no
            // summary both label and text are GONE; a summary of "A tale" makes both VISIBLE.
            this.descriptionLabelTextView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            AccessibilityViewCommandMoveHtmlArguments.asBinder(this.descriptionTextView, description);
            this.descriptionTextView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            setHasDecor.fa_(this.titleTextView, title);
        }
        }
    }
}
