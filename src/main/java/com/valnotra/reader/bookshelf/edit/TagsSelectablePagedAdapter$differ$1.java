/*
 * Tells the tag list's AsyncListDiffer when two tags are the same item and when they are
 * unchanged. Both checks reduce to an exact, case-sensitive name comparison, and a null tag
 * throws.
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookTag;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

// Tags are identified and compared by their name only
public final class TagsSelectablePagedAdapter$differ$1 extends DiffUtil.ItemCallback<BookTag> {
    TagsSelectablePagedAdapter$differ$1() { }

    @Override
    public final boolean areItemsTheSame(BookTag oldTag, BookTag newTag) {
        Intrinsics.checkNotNullParameter(oldTag, "");
        Intrinsics.checkNotNullParameter(newTag, "");
        // Because contentEquals is exact, renaming "drama" to "Drama" counts as one removal plus
        // one insertion.
        return oldTag.getName().contentEquals((CharSequence) newTag.getName());
    }

    @Override
    public final boolean areContentsTheSame(BookTag oldTag, BookTag newTag) {
        Intrinsics.checkNotNullParameter(oldTag, "");
        Intrinsics.checkNotNullParameter(newTag, "");
        return oldTag.getName().contentEquals((CharSequence) newTag.getName());
    }
}
