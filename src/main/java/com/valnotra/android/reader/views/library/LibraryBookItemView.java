/*
 * Shows one book as a tappable tile with cover, title, authors, price and an enhancement badge,
 * and reports taps on an event bus. bind stores the book and a flag, then fills the child views.
 * The click listener posts one of two event types depending on the flag from the most recent bind.
 * The child view fields and the listener must be set up before bind or a tap can do anything.
 */
package com.valnotra.android.reader.views.library;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.LibraryBookClickedEvent;
import com.valnotra.android.reader.bus.events.RelatedBookClickedEvent;
import com.valnotra.android.reader.model.response.library.LibraryBookAuthorEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontTextView;

public class LibraryBookItemView extends LinearLayout {
    private Context context;
    private LibraryBookEntity bookItem;
    /**
     * Chooses which event a tap posts; it is set on every bind.
     */
    private boolean fromBookDetails;

    /**
     * These fields are read by bind without null checks, so they must be assigned before bind is
     * first called.
     */
    ImageView bookItemCover;
    GothamFontTextView bookItemTitle;
    GothamFontTextView bookItemAuthor;
    GothamFontTextView bookPrice;
    GothamFontTextView bookEnhancementType;

    /**
     * Carries the book from the last bind; a tap before any bind passes a null bookItem into the
     * event.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (fromBookDetails) {
                BusProvider.getInstance().getDefaultImpl(new RelatedBookClickedEvent(bookItem));
            } else {
                BusProvider.getInstance().getDefaultImpl(new LibraryBookClickedEvent(bookItem));
            }
        }
    };

    public LibraryBookItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void init() {
        // Without this call the tile has no click handler and taps post nothing.
        setOnClickListener(onClickListener);
    }

    public void bind(LibraryBookEntity bookItem, boolean fromBookDetails) {
        this.bookItem = bookItem;
        this.fromBookDetails = fromBookDetails;

        ValnoTraApplication.setImagePicasso(bookItem.getCover(), bookItemCover, true);

        bookItemTitle.setText(bookItem.getTitle());

        // Each author's name is followed by one space, so authors "A" and "B" give "A B " with a
        // trailing space; a null array leaves the text empty.
        StringBuilder authorsStringBuilder = new StringBuilder();
        if (bookItem.getAuthors() != null) {
            for (int i = 0; i < bookItem.getAuthors().length; i++) {
                LibraryBookAuthorEntity authorEntity = bookItem.getAuthors()[i];
                authorsStringBuilder.append(authorEntity.getName()).append(" ");
            }
        }
        bookItemAuthor.setText(authorsStringBuilder);

        String priceToShow = ValnotraUtils.getStringClone(bookItem.getPrice());

        // An empty price string hides the price; otherwise a dollar sign is prefixed, so "4.99"
        // shows as "$4.99".
        if (priceToShow.length() > 0) {
            bookPrice.setVisibility(VISIBLE);
            bookPrice.setText("$" + priceToShow);
        } else {
            bookPrice.setVisibility(GONE);
        }

        // Only the three codes below show a badge, with the label set in each case; any other
        // value hides it with GONE.
        switch (bookItem.getEnhancementType()) {
            case 3001:
                bookEnhancementType.setText("READ ALONG");
                bookEnhancementType.setVisibility(VISIBLE);
                break;
            case 3002:
                bookEnhancementType.setText("VIDEO");
                bookEnhancementType.setVisibility(VISIBLE);
                break;
            case 3003:
                bookEnhancementType.setText("INTERACTIVE");
                bookEnhancementType.setVisibility(VISIBLE);
                break;
            default:
                bookEnhancementType.setVisibility(GONE);
        }
    }
}
