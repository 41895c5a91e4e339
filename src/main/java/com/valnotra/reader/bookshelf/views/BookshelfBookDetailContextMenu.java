/*
 * The detail-screen variant of the book action menu, adding send-to-Kindle and open-with entries.
 * setupView runs the base wiring first and then stores the two extra views. updateViews refreshes
 * the base entries first, then shows or hides the extra ones for the current book. The extra
 * entries receive click handlers only inside updateViews, when they are shown, and they report
 * through the base selectActionAndDismiss.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.BookActionMode;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookPermissions;

import o.KindleAvailability;

public final class BookshelfBookDetailContextMenu extends BookshelfBookBaseContextMenu {
    public static final int $stable = 8;
    private TextView kindleTextView;
    private TextView openWithTextView;

    public BookshelfBookDetailContextMenu(Context context) {
        super(checkContext(context));
    }

    private static final Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        return context;
    }

    @Override
    public final void setupView() {
        View contentView = getContentView();
        // The base views must be stored before any setBook call, because the overridden
        // updateViews needs both the base fields and these two.
        super.setupView();
        this.kindleTextView = (TextView) contentView.findViewById(R.id.kindle_text_view);
        this.openWithTextView = (TextView) contentView.findViewById(R.id.open_with_text_view);
    }

    @Override
    protected final void updateViews() {
        super.updateViews();
        Book book = getBook();
        // With a null book, the two extra entries keep whatever visibility and listeners they had
        // before.
        if (book != null) {
            TextView kindleTextView = this.kindleTextView;
            Intrinsics.checkNotNull(kindleTextView);
            BookPermissions permissions = book.getPermissions();
            // Only Boolean.TRUE counts; null permissions, a null flag or false all leave the entry
            // hidden.
            boolean areEqual = Intrinsics.areEqual(permissions != null ? permissions.getSendToKindle() : null, Boolean.TRUE);
            boolean kindleAvailable = false;
            if (areEqual) {
                Context context = kindleTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "");
                // Availability is checked only after the permission passes, so books without the
                // permission never trigger the check.
                if (KindleAvailability.isAvailable(context)) {
                    kindleAvailable = true;
                }
            }
            if (kindleAvailable) {
                Intrinsics.checkNotNullParameter(kindleTextView, "");
                kindleTextView.setVisibility(View.VISIBLE);
                // A new listener is attached on every refresh, replacing the one set by an earlier
                // refresh.
                kindleTextView.setOnClickListener(view -> selectActionAndDismiss(BookActionMode.KINDLE_SEND));
            } else {
                Intrinsics.checkNotNullParameter(kindleTextView, "");
                kindleTextView.setVisibility(View.GONE);
            }
            TextView openWithTextView = this.openWithTextView;
            Intrinsics.checkNotNull(openWithTextView);
            // A book where drm() returns false shows open-with; when drm() returns true, the entry
            // falls through to GONE.
            if (!book.drm()) {
                Intrinsics.checkNotNullParameter(openWithTextView, "");
                openWithTextView.setVisibility(View.VISIBLE);
                openWithTextView.setOnClickListener(view -> selectActionAndDismiss(BookActionMode.OPEN_WITH));
                return;
            }
            Intrinsics.checkNotNullParameter(openWithTextView, "");
            openWithTextView.setVisibility(View.GONE);
        }
    }
}
