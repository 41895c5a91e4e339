/*
 * Shows a sort menu for series with two entries, date added and title, each of which flips its
 * sort direction when tapped. setupView finds both labels, keeps them in fields and attaches click
 * handlers. updateCurrent records the current SeriesSortType and appends an arrow to the matching
 * label. The handlers read the stored sort type when tapped, so updateCurrent must have run before
 * any tap that reaches a listener, and updateCurrent in turn needs setupView to have stored the
 * labels. Each tap reports the new type to the listener, if one is set, and then dismisses the
 * menu.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import o.ContextMenuPopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.series.SeriesSortType;



public final class BookshelfSeriesSortContextMenu extends ContextMenuPopup {
    public static final int $stable = 8;

    /**
     * Receives the chosen sort type; it may stay null, in which case taps only close the menu.
     */
    private OnMenuItemClickListener onMenuItemClickListener;
    private TextView dateTextView;
    /**
     * Last value passed to updateCurrent; the click handlers throw an uninitialized-property
     * exception if it is still null when a listener is set.
     */
    private SeriesSortType seriesSortType;
    private TextView titleTextView;

    public interface OnMenuItemClickListener {
        void onSortTypeClicked(SeriesSortType seriesSortType);
    }

    public BookshelfSeriesSortContextMenu(Context context) {
        // The series sort layout id goes to the popup base; setupView looks up its labels through
        // getContentView().
        super(context, R.layout.view_bookshelf_context_menu_series_sort);
        Intrinsics.checkNotNullParameter(context, "");
    }

    public final OnMenuItemClickListener getOnMenuItemClickListener() {
        return this.onMenuItemClickListener;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public final void setupView() {
        View contentView = getContentView();
        View dateView = contentView.findViewById(R.id.date_text_view);
        final BookshelfSeriesSortContextMenu bookshelfSeriesSortContextMenu = this;
        ((TextView) dateView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSeriesSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSeriesSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    SeriesSortType currentSortType = bookshelfSeriesSortContextMenu.seriesSortType;
                    SeriesSortType seriesSortType = null;
                    // Throws when updateCurrent has not yet recorded a sort type.
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // Only a current descending date sort flips to ascending; any other current
                    // type, including a title sort, gives ADDED_AT_DESC. For example, TITLE_ASC
                    // becomes ADDED_AT_DESC and ADDED_AT_DESC becomes ADDED_AT_ASC.
                    if (currentSortType == SeriesSortType.ADDED_AT_DESC) {
                        seriesSortType = SeriesSortType.ADDED_AT_ASC;
                    } else {
                        seriesSortType = SeriesSortType.ADDED_AT_DESC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(seriesSortType);
                }
                // Dismisses whether or not a listener received the choice.
                bookshelfSeriesSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(dateView, "");
        this.dateTextView = (TextView) dateView;
        View titleView = contentView.findViewById(R.id.title_text_view);
        ((TextView) titleView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSeriesSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSeriesSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    SeriesSortType currentSortType = bookshelfSeriesSortContextMenu.seriesSortType;
                    SeriesSortType seriesSortType = null;
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // Title toggles the other way round: TITLE_ASC becomes TITLE_DESC, and every
                    // other current type (TITLE_DESC or either date type) starts at TITLE_ASC.
                    if (currentSortType == SeriesSortType.TITLE_ASC) {
                        seriesSortType = SeriesSortType.TITLE_DESC;
                    } else {
                        seriesSortType = SeriesSortType.TITLE_ASC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(seriesSortType);
                }
                bookshelfSeriesSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(titleView, "");
        this.titleTextView = (TextView) titleView;
    }

    /**
     * Stores the type the next tap toggles from and marks its label with an arrow, up for
     * ascending and down for descending. It throws if setupView has not stored the label that the
     * type maps to.
     */
    public final void updateCurrent(SeriesSortType seriesSortType) {
        Intrinsics.checkNotNullParameter(seriesSortType, "");
        this.seriesSortType = seriesSortType;
        TextView textView = null;
        switch (seriesSortType) {
            case ADDED_AT_ASC: {
                TextView dateTextView = this.dateTextView;
                if (dateTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = dateTextView;
                }
                setIconAsc(textView);
                return;
            }
            case ADDED_AT_DESC: {
                TextView dateTextView = this.dateTextView;
                if (dateTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = dateTextView;
                }
                setIconDesc(textView);
                return;
            }
            case TITLE_ASC: {
                TextView titleTextView = this.titleTextView;
                if (titleTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = titleTextView;
                }
                setIconAsc(textView);
                return;
            }
            case TITLE_DESC: {
                TextView titleTextView = this.titleTextView;
                if (titleTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = titleTextView;
                }
                setIconDesc(textView);
                return;
            }
            default:
                return;
        }
    }

    private final void setIconAsc(TextView textView) {
        // Appends a space and an up arrow to whatever text the label shows, so a label reading
        // Title becomes Title ↑.
        textView.setText(textView.getText() + " ↑");
    }

    private final void setIconDesc(TextView textView) {
        textView.setText(textView.getText() + " ↓");
    }
}
