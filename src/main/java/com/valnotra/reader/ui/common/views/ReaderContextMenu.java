/*
 * Builds the reader's text-selection context menu on top of ReaderBaseContextMenu using a fixed
 * layout, and turns taps on its items into calls on one OnMenuItemClickListener. setupView must
 * run first: it wires each item's click handler and stores the box-selection, play and play-from
 * items, which the visibility setters and scrollStep later use. addColors rebuilds a row of tinted
 * highlight-color buttons, each of which reports its own BookHighlightColor to the listener. When
 * no listener is set, clicks are ignored.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valnotra.common.model.BookHighlightColor;
import com.valnotra.reader.ui.common.R;

import java.util.List;
import java.util.Objects;

import android.graphics.Color;

public final class ReaderContextMenu extends ReaderBaseContextMenu {

    /**
     * May be null; every handler reads this field at click time, so a listener set or replaced
     * after setupView still receives the clicks.
     */
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * These three stay null until setupView assigns them, so the visibility setters do nothing
     * before then.
     */
    private ContextMenuItem boxSelectionItem;
    private ContextMenuItem playItem;
    private ContextMenuItem playFromItem;

    public ReaderContextMenu(Context context) {
        super(context, R.layout.view_reader_context_menu);
    }

    public interface OnMenuItemClickListener {
        void onColorPickerClicked();

        void onHighlightColorClicked(BookHighlightColor color);

        void onCopyClicked();

        void onSearchClicked();

        void onDictionaryClicked();

        void onTranslateClicked();

        void onWebClicked();

        void onShareClicked();

        /**
         * Empty defaults mean a listener only has to implement these if it shows the play,
         * play-from or box-selection items.
         */
        default void onPlayClicked() {
        }

        default void onPlayFromClicked() {
        }

        default void onBoxSelectionClicked() {
        }
    }

    public final OnMenuItemClickListener getOnMenuItemClickListener() {
        return this.onMenuItemClickListener;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public final void addColors(List<BookHighlightColor> colors) {
        View contentView = getContentView();
        View findViewById = contentView.findViewById(R.id.colors_layout);
        LinearLayout linearLayout = (LinearLayout) findViewById;
        // An empty list hides the whole color row, and GONE means the row takes no space.
        if (colors.isEmpty()) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            // Clearing first makes each call replace the previous colors instead of adding to
            // them.
            linearLayout.removeAllViews();
            for (BookHighlightColor bookHighlightColor : colors) {
                addColor(linearLayout, bookHighlightColor);
            }
        }
        forceSize();
    }

    @Override
    public final void setupView() {
        super.setupView();
        View contentView = getContentView();
        View findViewById = contentView.findViewById(R.id.highlights_item);
        findViewById.setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onColorPickerClicked();
            }
        });
        View findViewById2 = contentView.findViewById(R.id.box_selection_item);
        ContextMenuItem contextMenuItem = (ContextMenuItem) findViewById2;
        contextMenuItem.setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onBoxSelectionClicked();
            }
        });
        this.boxSelectionItem = contextMenuItem;
        View findViewById3 = contentView.findViewById(R.id.copy_item);
        ((ContextMenuItem) findViewById3).setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onCopyClicked();
            }
        });
        View findViewById4 = contentView.findViewById(R.id.search_item);
        ((ContextMenuItem) findViewById4).setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onSearchClicked();
            }
        });
        View findViewById5 = contentView.findViewById(R.id.dictionary_item);
        ((ContextMenuItem) findViewById5).setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onDictionaryClicked();
            }
        });
        View findViewById6 = contentView.findViewById(R.id.translate_item);
        ((ContextMenuItem) findViewById6).setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onTranslateClicked();
            }
        });
        View findViewById7 = contentView.findViewById(R.id.web_item);
        ((ContextMenuItem) findViewById7).setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onWebClicked();
            }
        });
        View findViewById8 = contentView.findViewById(R.id.share_item);
        ((ContextMenuItem) findViewById8).setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onShareClicked();
            }
        });
        View findViewById9 = contentView.findViewById(R.id.play_item);
        ContextMenuItem contextMenuItem2 = (ContextMenuItem) findViewById9;
        contextMenuItem2.setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onPlayClicked();
            }
        });
        this.playItem = contextMenuItem2;
        View findViewById10 = contentView.findViewById(R.id.play_from_item);
        ContextMenuItem contextMenuItem3 = (ContextMenuItem) findViewById10;
        contextMenuItem3.setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onPlayFromClicked();
            }
        });
        this.playFromItem = contextMenuItem3;
    }

    @Override
    public final int scrollStep() {
        View contentView = getContentView();
        measuredSize(contentView);
        ContextMenuItem contextMenuItem = this.playItem;
        // Throws NullPointerException if scrollStep is called before setupView has assigned
        // playItem.
        Objects.requireNonNull(contextMenuItem);
        // One scroll step is the width of a single menu item
        return measuredSize(contextMenuItem).getWidth();
    }

    public final void setBoxSelectionVisibility(boolean isVisible) {
        ContextMenuItem contextMenuItem = this.boxSelectionItem;
        if (contextMenuItem != null) {
            // GONE rather than INVISIBLE, so a hidden item leaves no gap in the menu row.
            contextMenuItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setPlayButtonVisibility(boolean isVisible) {
        ContextMenuItem contextMenuItem = this.playItem;
        if (contextMenuItem != null) {
            contextMenuItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setPlayFromButtonVisibility(boolean isVisible) {
        ContextMenuItem contextMenuItem = this.playFromItem;
        if (contextMenuItem != null) {
            contextMenuItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private final void addColor(LinearLayout linearLayout, BookHighlightColor bookHighlightColor) {
        // getColor() must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
        // Otherwise an IllegalArgumentException propagates and addColors stops partway, with the
        // earlier colors already added.
        ColorStateList valueOf = ColorStateList.valueOf(Color.parseColor(bookHighlightColor.getColor()));
        LayoutInflater from = LayoutInflater.from(linearLayout.getContext());
        // Inflated with attachToRoot false so it gets the LinearLayout's layout params but is
        // attached only once, by addView below.
        View inflate = from.inflate(R.layout.item_highlight_color, linearLayout, false);
        ImageButton imageButton = (ImageButton) inflate;
        imageButton.setImageTintList(valueOf);
        // The lambda captures this button's own BookHighlightColor, so each button reports the
        // color it was tinted with.
        imageButton.setOnClickListener(v -> {
            OnMenuItemClickListener it = this.onMenuItemClickListener;
            if (it != null) {
                it.onHighlightColorClicked(bookHighlightColor);
            }
        });
        linearLayout.addView(imageButton);
    }
}
