/*
 * Diff callback that lets the adapter's AsyncListDiffer match old and new BookTag lists by tag
 * name alone.
 */
package common;

import androidx.recyclerview.widget.DiffUtil;

import com.valnotra.reader.domain.model.book.BookTag;

import kotlin.jvm.internal.Intrinsics;

    public final class SearchTagsAdapter$TagDiffCallback extends DiffUtil.ItemCallback {
        SearchTagsAdapter$TagDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            BookTag tag = (BookTag) oldItem;
            BookTag tag2 = (BookTag) newItem;
            Intrinsics.checkNotNullParameter(tag, "");
            Intrinsics.checkNotNullParameter(tag2, "");
            // Identity is the exact, case-sensitive name. A renamed tag therefore counts as a
            // removed item plus an added one, not a moved one.
            return tag.getName().contentEquals(tag2.getName());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            BookTag tag = (BookTag) oldItem;
            BookTag tag2 = (BookTag) newItem;
            Intrinsics.checkNotNullParameter(tag, "");
            Intrinsics.checkNotNullParameter(tag2, "");
            // Uses the same test as identity, so any tag matched above also counts as unchanged
            // and does not get a change rebind.
            return tag.getName().contentEquals(tag2.getName());
        }
    }
