/*
 * Shows a book's highlights as RecyclerView rows and forwards taps on them to the two listeners
 * given at construction. Callers hand in a list and a sort order through setHighlightsWithSorting,
 * which sorts that list in place with one of the four comparators and redraws every row. Each
 * ViewHolder's bind fills one row from a highlight. It calls the private setup helpers plus three
 * abstract hooks that subclasses supply for chapter name, position and image content. Theme colors
 * are held in one field and applied at the end of each bind and to each tag chip; changing them
 * rebinds all rows.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.ItemHighlightBinding;
import com.valnotra.reader.ui.common.utils.TextUtilsKt;
import com.valnotra.reader.ui.common.views.HighlightActionContextMenu;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import o.ItemClickListener;
import com.valnotra.common.model.BookHighlightSortType;

public abstract class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.ViewHolder> {
    /**
     * Holds the menu most recently built by createOrShowContextMenu; it is replaced on every tap
     * of a row's more button.
     */
    private HighlightActionContextMenu highlightActionContextMenu;
    /**
     * Backing list for all adapter positions. After setHighlightsWithSorting it is the caller's
     * own list, so sorting and removeAt change that list too.
     */
    private ArrayList<BookHighlight> highlights;
    /**
     * Receives taps on a whole row, with the highlight found at the tapped position.
     */
    private final ItemClickListener<BookHighlight> onClickListener;
    /**
     * Receives the notes button tap and the four context menu actions.
     */
    private final OnHighlightActionListener onHighlightActionListener;
    /**
     * May be null, in which case no theme colors are applied and views keep the colors they
     * already have.
     */
    private ReaderThemeColors themeColors;

    /**
     * Subclasses supply a row's image, chapter and position content. bind calls the chapter and
     * position hooks for every row, and prepareImageHighlight only for image highlights.
     */
    public abstract void prepareImageHighlight(ImageView imageView, BookHighlight bookHighlight);

    public abstract void setupChapterName(TextView textView, BookHighlight bookHighlight);

    public abstract void setupPosition(TextView textView, BookHighlight bookHighlight);

    public final ReaderThemeColors getThemeColors() {
        return this.themeColors;
    }

    /**
     * Rebinding every row is what makes a new palette visible, since colors are only applied
     * inside bind and addTag.
     */
    public final void setThemeColors(ReaderThemeColors readerThemeColors) {
        this.themeColors = readerThemeColors;
        notifyDataSetChanged();
    }

    /**
     * Starts with an empty list, so the adapter shows no rows until setHighlightsWithSorting is
     * called.
     */
    public HighlightsAdapter(ItemClickListener<BookHighlight> onClickListener, OnHighlightActionListener onHighlightActionListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "");
        Intrinsics.checkNotNullParameter(onHighlightActionListener, "");
        this.onClickListener = onClickListener;
        this.onHighlightActionListener = onHighlightActionListener;
        this.highlights = new ArrayList<>();
    }

    /**
     * Sorting runs before the notify call, so the first redraw already shows the requested order;
     * a null sort order keeps the list as passed.
     */
    public final void setHighlightsWithSorting(ArrayList<BookHighlight> highlights, BookHighlightSortType sortOrder) {
        Intrinsics.checkNotNullParameter(highlights, "");
        this.highlights = highlights;
        sort(sortOrder);
        notifyDataSetChanged();
    }

    /**
     * Lists of zero or one item are left alone; larger lists are sorted in place by sortWith. For
     * example, PROGRESS_DESC maps to case 2 and sorts with PositionDescComparator.
     */
    private final void sort(BookHighlightSortType sortBy) {
        if (sortBy != null) {
            int i = WhenMappings.$EnumSwitchMapping$0[sortBy.ordinal()];
            if (i == 1) {
                if (this.highlights.size() > 1) {
                    CollectionsKt.sortWith(this.highlights, new PositionAscComparator());
                }
            } else if (i == 2) {
                if (this.highlights.size() > 1) {
                    CollectionsKt.sortWith(this.highlights, new PositionDescComparator());
                }
            } else if (i == 3) {
                if (this.highlights.size() > 1) {
                    CollectionsKt.sortWith(this.highlights, new DateAscComparator());
                }
            } else if (i == 4 && this.highlights.size() > 1) {
                CollectionsKt.sortWith(this.highlights, new DateDescComparator());
            }
        }
    }

    // Maps each sort order to its case in sort()
    public static final class WhenMappings {
        /**
         * Constants not set below keep the array default 0, which matches no case in sort, so
         * those orders leave the list unsorted.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[BookHighlightSortType.values().length];
            $EnumSwitchMapping$0 = iArr;
            iArr[BookHighlightSortType.PROGRESS_ASC.ordinal()] = 1;
            iArr[BookHighlightSortType.PROGRESS_DESC.ordinal()] = 2;
            iArr[BookHighlightSortType.DATE_ASC.ordinal()] = 3;
            iArr[BookHighlightSortType.DATE_DESC.ordinal()] = 4;
        }
    }

    /**
     * Only the removed row is announced, so the rows below shift with an animation instead of a
     * full redraw; a position outside the list makes ArrayList.remove throw.
     */
    public final void removeAt(int position) {
        this.highlights.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sizes the view from the highlight's stored quote dimensions, treated as dp and multiplied by
     * screen density. For example, a width of 120 at density 2.0 gives 240 pixels, and the int
     * cast drops any fraction.
     */
    protected final void setupImage(ImageView imageView, BookHighlight bookHighlight) {
        Intrinsics.checkNotNullParameter(imageView, "");
        Intrinsics.checkNotNullParameter(bookHighlight, "");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Number quoteImageWidth = bookHighlight.getQuoteImageWidth();
        // A missing or NaN width is treated as 0, giving a zero-pixel width; the height below
        // follows the same rule.
        if (quoteImageWidth == null || Double.isNaN(quoteImageWidth.doubleValue())) {
            quoteImageWidth = 0.0;
        }
        layoutParams.width = (int) (quoteImageWidth.doubleValue() * imageView.getResources().getDisplayMetrics().density);
        Number quoteImageHeight = bookHighlight.getQuoteImageHeight();
        if (quoteImageHeight == null || Double.isNaN(quoteImageHeight.doubleValue())) {
            quoteImageHeight = 0.0;
        }
        layoutParams.height = (int) (quoteImageHeight.doubleValue() * imageView.getResources().getDisplayMetrics().density);
        imageView.setImageBitmap(bookHighlight.getRectBitmap());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemHighlightBinding itemHighlightBindingInflate = ItemHighlightBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemHighlightBindingInflate, "");
        return new ViewHolder(itemHighlightBindingInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "");
        // Adapter positions index the backing list directly, so the list must not change without a
        // matching notify call.
        BookHighlight bookHighlight = this.highlights.get(i);
        Intrinsics.checkNotNullExpressionValue(bookHighlight, "");
        holder.bind(bookHighlight);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.highlights.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHighlightBinding binding;

        public ViewHolder(ItemHighlightBinding itemHighlightBinding) {
            super(itemHighlightBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemHighlightBinding, "");
            this.binding = itemHighlightBinding;
            final ViewHolder viewHolder = this;
            // The row click listener is set once per holder and looks up the holder's current
            // position on each tap, so it stays correct after rows are moved or removed.
            itemView.setOnClickListener(view -> onItemViewClicked(viewHolder, HighlightsAdapter.this, view));
        }

        private static final void onItemViewClicked(ViewHolder viewHolder, HighlightsAdapter highlightsAdapter, View view) {
            ItemClickListener onItemClickListener = highlightsAdapter.onClickListener;
            // A row being removed has no position.
            if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The highlight is read from the list at click time, not taken from the last bind.
            BookHighlight bookHighlight = (BookHighlight) highlightsAdapter.highlights.get(viewHolder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(bookHighlight, "");
            onItemClickListener.onItemClicked(bookHighlight);
        }

        private static final void onNotesClicked(HighlightsAdapter highlightsAdapter, BookHighlight bookHighlight, View view) {
            highlightsAdapter.onHighlightActionListener.onHighlightNotesClicked(null, bookHighlight);
        }

        /**
         * Anchors the context menu to this row's more button.
         */
        private static final void onMoreClicked(HighlightsAdapter highlightsAdapter, BookHighlight bookHighlight, ItemHighlightBinding itemHighlightBinding, View view) {
            ImageButton imageButton = itemHighlightBinding.moreImageButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "");
            highlightsAdapter.createOrShowContextMenu(imageButton, bookHighlight);
        }

        /**
         * Every view is set on each call, including hiding or clearing empty ones, because holders
         * are reused for other highlights.
         */
        public final void bind(final BookHighlight highlight) {
            Intrinsics.checkNotNullParameter(highlight, "");
            final ItemHighlightBinding itemHighlightBinding = this.binding;
            final HighlightsAdapter highlightsAdapter = HighlightsAdapter.this;
            TextView chapterTextView = itemHighlightBinding.chapterTextView;
            Intrinsics.checkNotNullExpressionValue(chapterTextView, "");
            highlightsAdapter.setupChapterName(chapterTextView, highlight);
            View colorLineView = itemHighlightBinding.colorLineView;
            Intrinsics.checkNotNullExpressionValue(colorLineView, "");
            highlightsAdapter.setupColorLine(colorLineView, highlight);
            TextView positionTextView = itemHighlightBinding.positionTextView;
            Intrinsics.checkNotNullExpressionValue(positionTextView, "");
            highlightsAdapter.setupPosition(positionTextView, highlight);
            highlightsAdapter.setupTags(itemHighlightBinding, highlight);
            TextView dateTextView = itemHighlightBinding.dateTextView;
            Intrinsics.checkNotNullExpressionValue(dateTextView, "");
            highlightsAdapter.setupDate(dateTextView, highlight);
            // Exactly one of the text and image views is hidden. setupText makes the text view
            // visible again, but bind itself never resets the image view's visibility.
            if (highlight.imageHighlight()) {
                TextView textTextView = itemHighlightBinding.textTextView;
                Intrinsics.checkNotNullParameter(textTextView, "");
                // The text view takes no space for image highlights.
                textTextView.setVisibility(View.GONE);
                ImageView imageImageView = itemHighlightBinding.imageImageView;
                Intrinsics.checkNotNullExpressionValue(imageImageView, "");
                highlightsAdapter.prepareImageHighlight(imageImageView, highlight);
            } else {
                ImageView imageImageView2 = itemHighlightBinding.imageImageView;
                Intrinsics.checkNotNullParameter(imageImageView2, "");
                imageImageView2.setVisibility(View.GONE);
                TextView textTextView2 = itemHighlightBinding.textTextView;
                Intrinsics.checkNotNullExpressionValue(textTextView2, "");
                highlightsAdapter.setupText(textTextView2, highlight);
            }
            TextView noteTextView = itemHighlightBinding.noteTextView;
            Intrinsics.checkNotNullExpressionValue(noteTextView, "");
            highlightsAdapter.setupNote(noteTextView, highlight);
            // Both button listeners are replaced on every bind because they capture this
            // highlight; a reused holder would otherwise act on the previous one. The notes action
            // passes null as its first argument.
            itemHighlightBinding.notesImageButton.setOnClickListener(view -> onNotesClicked(highlightsAdapter, highlight, view));
            itemHighlightBinding.moreImageButton.setOnClickListener(view -> onMoreClicked(highlightsAdapter, highlight, itemHighlightBinding, view));
            highlightsAdapter.applyThemeColors(itemHighlightBinding);
        }
    }

    /**
     * A highlight's own color string wins. Color.parseColor accepts forms such as "#FFCC00" and
     * throws IllegalArgumentException on text it cannot parse. Without a color, the module's
     * default highlight color is used.
     */
    private final void setupColorLine(View view, BookHighlight bookHighlight) {
        if (bookHighlight.getColor() != null) {
            view.setBackgroundColor(Color.parseColor(bookHighlight.getColor()));
            return;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullParameter(context, "");
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.highlightsDefaultColor));
    }

    private final void setupTags(ItemHighlightBinding itemHighlightBinding, BookHighlight bookHighlight) {
        List<String> tags = bookHighlight.getTags();
        // Null and empty tag lists are treated alike. INVISIBLE keeps the group's space in the
        // layout, unlike GONE.
        if (tags == null || tags.isEmpty()) {
            ChipGroup chipGroup = itemHighlightBinding.tagsChipGroup;
            Intrinsics.checkNotNullParameter(chipGroup, "");
            chipGroup.setVisibility(View.INVISIBLE);
            // Old chips are removed even while hiding, so a reused row cannot show them again
            // later.
            itemHighlightBinding.tagsChipGroup.removeAllViews();
            return;
        }
        ChipGroup chipGroup2 = itemHighlightBinding.tagsChipGroup;
        Intrinsics.checkNotNullParameter(chipGroup2, "");
        chipGroup2.setVisibility(View.VISIBLE);
        // Clearing first keeps chips from a previous highlight out of a reused row; one chip is
        // then added per tag, duplicates included.
        itemHighlightBinding.tagsChipGroup.removeAllViews();
        List<String> tags2 = bookHighlight.getTags();
        Intrinsics.checkNotNull(tags2);
        for (String tag : tags2) {
            ChipGroup chipGroup3 = itemHighlightBinding.tagsChipGroup;
            Intrinsics.checkNotNullExpressionValue(chipGroup3, "");
            addTag(chipGroup3, tag);
        }
    }

    /**
     * Inflates the chip layout without attaching it, casts the root to Chip, and adds it after
     * setting text and color. Without theme colors the chip keeps the layout's text color.
     */
    private final void addTag(ChipGroup chipGroup, String str) {
        View viewInflate = LayoutInflater.from(chipGroup.getContext()).inflate(R.layout.item_highlight_tag, (ViewGroup) chipGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "");
        Chip chip = (Chip) viewInflate;
        chip.setText((CharSequence) str);
        ReaderThemeColors readerThemeColors = this.themeColors;
        if (readerThemeColors != null) {
            chip.setTextColor(readerThemeColors.getItemsColor());
        }
        chipGroup.addView(chip);
    }

    /**
     * addedAt is read as epoch milliseconds and shown relative to now with one-minute resolution,
     * so seconds are never shown; a null date clears text left by a reused row.
     */
    private final void setupDate(TextView textView, BookHighlight bookHighlight) {
        Number addedAt = bookHighlight.getAddedAt();
        textView.setText(addedAt != null
                ? DateUtils.getRelativeTimeSpanString(addedAt.longValue(), Calendar.getInstance().getTimeInMillis(), 60000L)
                : null);
    }

    /**
     * HTML quote text wins over the plain quote; with neither, the text is set to null, clearing
     * it. The view is made visible here because the image branch of bind hides it.
     */
    private final void setupText(TextView textView, BookHighlight bookHighlight) {
        CharSequence text;
        Intrinsics.checkNotNullParameter(textView, "");
        textView.setVisibility(View.VISIBLE);
        if (bookHighlight.getQuoteHtml() != null) {
            text = Html.fromHtml(bookHighlight.getQuoteHtml());
        } else {
            String quote = bookHighlight.getQuote();
            text = quote != null ? TextUtilsKt.formattedText(quote) : null;
        }
        textView.setText(text);
    }

    private final void setupNote(TextView textView, BookHighlight bookHighlight) {
        String note = bookHighlight.getNote();
        // Null and empty notes both hide the view.
        if (note == null || note.length() == 0) {
            Intrinsics.checkNotNullParameter(textView, "");
            textView.setVisibility(View.GONE);
            return;
        }
        Intrinsics.checkNotNullParameter(textView, "");
        textView.setVisibility(View.VISIBLE);
        textView.setText(bookHighlight.getNote());
    }

    /**
     * Only the chapter, quote and note text views take the items color; date and position views
     * and chips are not changed here.
     */
    private final void applyThemeColors(ItemHighlightBinding itemHighlightBinding) {
        ReaderThemeColors readerThemeColors = this.themeColors;
        if (readerThemeColors != null) {
            itemHighlightBinding.chapterTextView.setTextColor(readerThemeColors.getItemsColor());
            itemHighlightBinding.textTextView.setTextColor(readerThemeColors.getItemsColor());
            itemHighlightBinding.noteTextView.setTextColor(readerThemeColors.getItemsColor());
        }
    }

    /**
     * Builds a new menu on each tap and wires each of its four actions to the listener with this
     * row's highlight. It then stores the menu in the field and shows it as a drop-down anchored
     * to the button.
     */
    private final void createOrShowContextMenu(ImageButton imageButton, final BookHighlight bookHighlight) {
        Context context = imageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        HighlightActionContextMenu highlightActionContextMenu = new HighlightActionContextMenu(context);
        this.highlightActionContextMenu = highlightActionContextMenu;
        Intrinsics.checkNotNull(highlightActionContextMenu);
        highlightActionContextMenu.setOnMenuItemClickListener(new HighlightActionContextMenu.OnMenuItemClickListener() {
            @Override // com.valnotra.reader.ui.common.views.HighlightActionContextMenu.OnMenuItemClickListener
            public void onHighlightEditTagsClicked() {
                // Edit tags and delete pass null as their first argument, like the notes button.
                OnHighlightActionListener onHighlightActionListener = HighlightsAdapter.this.onHighlightActionListener;
                onHighlightActionListener.onHighlightEditTagsClicked(null, bookHighlight);
            }

            @Override // com.valnotra.reader.ui.common.views.HighlightActionContextMenu.OnMenuItemClickListener
            public void onHighlightShareClicked() {
                HighlightsAdapter.this.onHighlightActionListener.onHighlightShareClicked(bookHighlight);
            }

            @Override // com.valnotra.reader.ui.common.views.HighlightActionContextMenu.OnMenuItemClickListener
            public void onHighlightCopyClicked() {
                HighlightsAdapter.this.onHighlightActionListener.onHighlightCopyClicked(bookHighlight);
            }

            @Override // com.valnotra.reader.ui.common.views.HighlightActionContextMenu.OnMenuItemClickListener
            public void onHighlightDeleteClicked() {
                OnHighlightActionListener onHighlightActionListener = HighlightsAdapter.this.onHighlightActionListener;
                onHighlightActionListener.onHighlightDeleteClicked(null, bookHighlight);
            }
        });
        HighlightActionContextMenu highlightActionContextMenu2 = this.highlightActionContextMenu;
        Intrinsics.checkNotNull(highlightActionContextMenu2);
        highlightActionContextMenu2.showAsDropDown(imageButton);
    }
}
