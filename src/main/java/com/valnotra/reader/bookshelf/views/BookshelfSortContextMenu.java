/*
 * Shows the book sort menu with six entries: date added, last read, author, title, progress and
 * file size. Tapping one selects that field or flips its direction. setupView looks up the six
 * labels in the popup's content view, keeps them in fields and gives each a click handler.
 * updateCurrent records the current BookSortType, strips any arrow from all six labels and appends
 * one to the label of the current type. The handlers read the stored type at tap time, report the
 * toggled type to the listener when one is set and always dismiss the menu. setupView must run
 * before updateCurrent, and updateCurrent before any tap that reaches a listener.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import o.ContextMenuPopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.BookSortType;



public final class BookshelfSortContextMenu extends ContextMenuPopup {
    public static final int $stable = 8;

    /**
     * Optional receiver of the toggled sort type; while it is null, taps only dismiss the menu.
     */
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Labels stored by setupView; the switch in updateCurrent needs them non-null, while clearIcon
     * tolerates null.
     */
    private TextView authorTextView;
    private TextView dateTextView;
    private TextView lastReadTextView;
    private TextView progressTextView;
    /**
     * Set only by updateCurrent and read by every click handler to decide the next direction.
     */
    private BookSortType bookSortType;
    private TextView sizeTextView;
    private TextView titleTextView;

    public interface OnMenuItemClickListener {
        void onSortTypeClicked(BookSortType bookSortType);
    }

    public BookshelfSortContextMenu(Context context) {
        // Passes the book sort layout id to the popup base; setupView finds its six labels through
        // getContentView().
        super(context, R.layout.view_bookshelf_context_menu_sort);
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
        final BookshelfSortContextMenu bookshelfSortContextMenu = this;
        ((TextView) dateView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    BookSortType currentSortType = bookshelfSortContextMenu.bookSortType;
                    BookSortType bookSortType = null;
                    // Throws an uninitialized-property exception when a listener is set but
                    // updateCurrent has not yet run.
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // Date starts descending: ADDED_AT_DESC becomes ADDED_AT_ASC, and any other
                    // current type, such as TITLE_ASC, gives ADDED_AT_DESC.
                    if (currentSortType == BookSortType.ADDED_AT_DESC) {
                        bookSortType = BookSortType.ADDED_AT_ASC;
                    } else {
                        bookSortType = BookSortType.ADDED_AT_DESC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(bookSortType);
                }
                // The menu closes after every tap, including when no listener is set.
                bookshelfSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(dateView, "");
        this.dateTextView = (TextView) dateView;
        View lastReadView = contentView.findViewById(R.id.last_read_text_view);
        ((TextView) lastReadView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    BookSortType currentSortType = bookshelfSortContextMenu.bookSortType;
                    BookSortType bookSortType = null;
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // Last read also starts descending: only LAST_READ_AT_DESC flips to
                    // LAST_READ_AT_ASC, while LAST_READ_AT_ASC or AUTHOR_ASC both give
                    // LAST_READ_AT_DESC.
                    if (currentSortType == BookSortType.LAST_READ_AT_DESC) {
                        bookSortType = BookSortType.LAST_READ_AT_ASC;
                    } else {
                        bookSortType = BookSortType.LAST_READ_AT_DESC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(bookSortType);
                }
                bookshelfSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(lastReadView, "");
        this.lastReadTextView = (TextView) lastReadView;
        View authorView = contentView.findViewById(R.id.author_text_view);
        ((TextView) authorView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    BookSortType currentSortType = bookshelfSortContextMenu.bookSortType;
                    BookSortType bookSortType = null;
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // Author starts ascending instead: AUTHOR_ASC becomes AUTHOR_DESC, while
                    // AUTHOR_DESC or any other field's type gives AUTHOR_ASC.
                    if (currentSortType == BookSortType.AUTHOR_ASC) {
                        bookSortType = BookSortType.AUTHOR_DESC;
                    } else {
                        bookSortType = BookSortType.AUTHOR_ASC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(bookSortType);
                }
                bookshelfSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(authorView, "");
        this.authorTextView = (TextView) authorView;
        View titleView = contentView.findViewById(R.id.title_text_view);
        ((TextView) titleView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    BookSortType currentSortType = bookshelfSortContextMenu.bookSortType;
                    BookSortType bookSortType = null;
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // Title works like author: TITLE_ASC flips to TITLE_DESC, and anything else,
                    // for example FILE_SIZE_DESC, selects TITLE_ASC.
                    if (currentSortType == BookSortType.TITLE_ASC) {
                        bookSortType = BookSortType.TITLE_DESC;
                    } else {
                        bookSortType = BookSortType.TITLE_ASC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(bookSortType);
                }
                bookshelfSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(titleView, "");
        this.titleTextView = (TextView) titleView;
        View progressView = contentView.findViewById(R.id.progress_text_view);
        ((TextView) progressView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    BookSortType currentSortType = bookshelfSortContextMenu.bookSortType;
                    BookSortType bookSortType = null;
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // Progress starts descending, like date: READING_PROGRESS_DESC flips to
                    // READING_PROGRESS_ASC, and any other type gives READING_PROGRESS_DESC.
                    if (currentSortType == BookSortType.READING_PROGRESS_DESC) {
                        bookSortType = BookSortType.READING_PROGRESS_ASC;
                    } else {
                        bookSortType = BookSortType.READING_PROGRESS_DESC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(bookSortType);
                }
                bookshelfSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(progressView, "");
        this.progressTextView = (TextView) progressView;
        View sizeView = contentView.findViewById(R.id.size_text_view);
        ((TextView) sizeView).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BookshelfSortContextMenu.OnMenuItemClickListener onMenuItemClickListener = bookshelfSortContextMenu.onMenuItemClickListener;
                if (onMenuItemClickListener != null) {
                    BookSortType currentSortType = bookshelfSortContextMenu.bookSortType;
                    BookSortType bookSortType = null;
                    if (currentSortType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        currentSortType = null;
                    }
                    // File size starts descending: FILE_SIZE_DESC flips to FILE_SIZE_ASC, and any
                    // other type, FILE_SIZE_ASC included, gives FILE_SIZE_DESC.
                    if (currentSortType == BookSortType.FILE_SIZE_DESC) {
                        bookSortType = BookSortType.FILE_SIZE_ASC;
                    } else {
                        bookSortType = BookSortType.FILE_SIZE_DESC;
                    }
                    onMenuItemClickListener.onSortTypeClicked(bookSortType);
                }
                bookshelfSortContextMenu.dismiss();
            }
        });
        Intrinsics.checkNotNullExpressionValue(sizeView, "");
        this.sizeTextView = (TextView) sizeView;
    }

    /**
     * Records the type the next tap toggles from and moves the arrow to that type's label, so it
     * can be called again whenever the sort changes.
     */
    public final void updateCurrent(BookSortType bookSortType) {
        Intrinsics.checkNotNullParameter(bookSortType, "");
        this.bookSortType = bookSortType;
        // All six labels lose their arrow first, so switching from TITLE_ASC to AUTHOR_DESC leaves
        // the title label plain and gives only the author label a down arrow. Labels not yet
        // stored are skipped by clearIcon.
        clearIcon(this.dateTextView);
        clearIcon(this.lastReadTextView);
        clearIcon(this.authorTextView);
        clearIcon(this.titleTextView);
        clearIcon(this.progressTextView);
        clearIcon(this.sizeTextView);
        TextView textView = null;
        // Ascending types put an up arrow and descending types a down arrow on their field's
        // label; if that label was never stored, an uninitialized-property exception is thrown
        // instead.
        switch (bookSortType) {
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
            case LAST_READ_AT_ASC: {
                TextView lastReadTextView = this.lastReadTextView;
                if (lastReadTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = lastReadTextView;
                }
                setIconAsc(textView);
                return;
            }
            case LAST_READ_AT_DESC: {
                TextView lastReadTextView = this.lastReadTextView;
                if (lastReadTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = lastReadTextView;
                }
                setIconDesc(textView);
                return;
            }
            case AUTHOR_ASC: {
                TextView authorTextView = this.authorTextView;
                if (authorTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = authorTextView;
                }
                setIconAsc(textView);
                return;
            }
            case AUTHOR_DESC: {
                TextView authorTextView = this.authorTextView;
                if (authorTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = authorTextView;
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
            case READING_PROGRESS_ASC: {
                TextView progressTextView = this.progressTextView;
                if (progressTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = progressTextView;
                }
                setIconAsc(textView);
                return;
            }
            case READING_PROGRESS_DESC: {
                TextView progressTextView = this.progressTextView;
                if (progressTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = progressTextView;
                }
                setIconDesc(textView);
                return;
            }
            case FILE_SIZE_ASC: {
                TextView sizeTextView = this.sizeTextView;
                if (sizeTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = sizeTextView;
                }
                setIconAsc(textView);
                return;
            }
            case FILE_SIZE_DESC: {
                TextView sizeTextView = this.sizeTextView;
                if (sizeTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                } else {
                    textView = sizeTextView;
                }
                setIconDesc(textView);
                return;
            }
            // A sort type outside the twelve listed cases leaves every label without an arrow.
            default:
                return;
        }
    }

    private final void setIconAsc(TextView textView) {
        // Appends a space and an up arrow, exactly the two characters clearIcon removes, so a
        // label reading Size becomes Size ↑ and later goes back to Size.
        textView.setText(textView.getText() + " ↑");
    }

    private final void setIconDesc(TextView textView) {
        // Appends the two-character down-arrow counterpart, so the same two-character cut in
        // clearIcon works for both directions.
        textView.setText(textView.getText() + " ↓");
    }

    /**
     * Removes a trailing " ↑" or " ↓" from the label text, if present.
     */
    private void clearIcon(TextView textView) {
        // Null labels, as before setupView has stored them, are skipped instead of failing.
        if (textView == null) {
            return;
        }
        String text = textView.getText().toString();
        // Only text ending in a space plus an arrow is trimmed, so a plain label stays as it is
        // and repeated calls do not cut into it.
        if (text.endsWith(" ↑") || text.endsWith(" ↓")) {
            textView.setText(text.substring(0, text.length() - 2));
        }
    }
}
