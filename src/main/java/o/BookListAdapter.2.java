/*
 * Shows a list of tag rows, each with the tag's name and a selection checkbox, taken from the list
 * held by an AsyncListDiffer. Binding reads the row at its position in the differ's current list
 * and runs the update callback when the final row is bound. A tap on the row or on its checkbox
 * goes through a listener object back to the holder, which looks up the tag at its current bound
 * position and hands it to the tag listener. Item identity and stable ids both come from the tag
 * name, and the RecyclerView reference is held only while attached.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.domain.model.book.BookTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BookListAdapter extends RecyclerView.Adapter {
    private final OnBookTagListener bookTagListener;
    private final Function0<Unit> onListUpdated;
    RecyclerView recyclerView;
    /**
     * Every position used by this adapter indexes the differ's current list. Submitted lists are
     * diffed in the background and the adapter is told of the changes.
     */
    final AsyncListDiffer<TagItem> differ;

    public BookListAdapter(OnBookTagListener onBookTagListener, Function0<Unit> onListUpdated) {
        Intrinsics.checkNotNullParameter(onBookTagListener, "");
        Intrinsics.checkNotNullParameter(onListUpdated, "");
        this.bookTagListener = onBookTagListener;
        this.onListUpdated = onListUpdated;
        this.differ = new AsyncListDiffer<>((RecyclerView.Adapter<?>) this, (DiffUtil.ItemCallback<TagItem>) new DiffUtil.ItemCallback<TagItem>() {
            @Override
            public final boolean areItemsTheSame(TagItem oldItem, TagItem newItem) {
                TagItem tagItem = oldItem;
                Intrinsics.checkNotNullParameter(tagItem, "");
                TagItem tagItem2 = newItem;
                Intrinsics.checkNotNullParameter(tagItem2, "");
                // Identity is the exact tag name, so a tag whose name changes is treated as one
                // row removed and another inserted.
                return tagItem.tag.getName().contentEquals((CharSequence) tagItem2.tag.getName());
            }

            @Override
            public final boolean areContentsTheSame(TagItem oldItem, TagItem newItem) {
                TagItem tagItem = oldItem;
                Intrinsics.checkNotNullParameter(tagItem, "");
                TagItem tagItem2 = newItem;
                Intrinsics.checkNotNullParameter(tagItem2, "");
                // Contents use full equality of the item, so flipping only the selected flag still
                // counts as a change and the row is rebound.
                return Intrinsics.areEqual((Object) tagItem, (Object) tagItem2);
            }
        });
        // Stable ids come from getItemId, which hashes the same tag name that areItemsTheSame
        // compares.
        setHasStableIds(true);
    }

    public static final AsyncListDiffer getDiffer(BookListAdapter bookListAdapter) {
        return bookListAdapter.differ;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookViewHolder bookViewHolder = (BookViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bookViewHolder, "");
        TagItem tagItem = this.differ.getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(tagItem, "");
        TagItem tagItem2 = tagItem;
        Intrinsics.checkNotNullParameter(tagItem2, "");
        bookViewHolder.binding.nameTextView.setText(tagItem2.tag.getName());
        bookViewHolder.binding.selectCheckBox.setChecked(tagItem2.selected);
        // Reaching the last item asks for more
        if (i == getItemCount() - 1) {
            this.onListUpdated.invoke();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        TagItemBinding inflate = TagItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflate, "");
        return new BookViewHolder(inflate);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        Intrinsics.checkNotNullParameter(recyclerView2, "");
        super.onAttachedToRecyclerView(recyclerView2);
        this.recyclerView = recyclerView2;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView2) {
        Intrinsics.checkNotNullParameter(recyclerView2, "");
        super.onDetachedFromRecyclerView(recyclerView2);
        this.recyclerView = null;
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is the name's hash widened to long. For example, a name with hash -5 gives id
        // -5L.
        return (long) this.differ.getCurrentList().get(i).tag.getName().hashCode();
    }

    /**
     * A null layout manager is ignored. Otherwise row i is placed i2 pixels from the list's start
     * edge.
     */
    public static void scrollToPosition(LinearLayoutManager linearLayoutManager, int i, int i2) {
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(i, i2);
        }
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        private BookListAdapter adapter;
        final TagItemBinding binding;

        public BookViewHolder(TagItemBinding tagItemBinding) {
            super((View) tagItemBinding.rootView);
            Intrinsics.checkNotNullParameter(tagItemBinding, "");
            this.adapter = BookListAdapter.this;
            this.binding = tagItemBinding;
            // The row and the checkbox each get their own listener, and both paths end in
            // onTagClick with the same tag.
            this.itemView.setOnClickListener(new BookClickListener(this, BookListAdapter.this));
            tagItemBinding.selectCheckBox.setOnClickListener(new CheckBoxClickListener(this, BookListAdapter.this));
        }

        public static void onItemClick(BookViewHolder bookViewHolder, BookListAdapter bookListAdapter) {
            int bindingAdapterPosition = bookViewHolder.getBindingAdapterPosition();
            // -1 is RecyclerView's no-position value, seen while the holder is not bound to a row.
            // Skipping it keeps get() from being called with -1.
            if (bindingAdapterPosition != -1) {
                onTagClick(bookListAdapter, ((TagItem) BookListAdapter.getDiffer(bookListAdapter).getCurrentList().get(bindingAdapterPosition)).tag);
            }
        }

        /**
         * Performs the same lookup as onItemClick. The listener receives only the tag, not the
         * checkbox's checked state.
         */
        public static void onCheckClick(BookViewHolder bookViewHolder, BookListAdapter bookListAdapter) {
            int bindingAdapterPosition = bookViewHolder.getBindingAdapterPosition();
            if (bindingAdapterPosition != -1) {
                onTagClick(bookListAdapter, ((TagItem) BookListAdapter.getDiffer(bookListAdapter).getCurrentList().get(bindingAdapterPosition)).tag);
            }
        }
    }

    /**
     * The single exit to the tag listener for both click paths.
     */
    public static final void onTagClick(BookListAdapter bookListAdapter, BookTag bookTag) {
        bookListAdapter.bookTagListener.onTagClick(bookTag);
    }

}
