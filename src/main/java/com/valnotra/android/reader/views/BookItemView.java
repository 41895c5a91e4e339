/*
 * Shows one bookshelf book as a card laid out according to a MODE. bind fills the cover, title,
 * download badge and progress ring, then either the author line or the reading progress, then the
 * public-access icon and the enhancement label, and finally hands itself and its book number to
 * BookshelfPresenter.MediaDescriptionCompat().onTransact. Download progress comes back in through
 * postUpdateProgress, which applies only values for the bound book number. The window hooks repeat
 * that presenter call on attach and remove the view from the presenter's read set on detach. Both
 * hooks do nothing until bind has set a positive book number.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.adapters.bookshelf.BookshelfItemAdapter;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;
import com.valnotra.android.reader.views.bookshelf.BookReadingProgressView;

import java.util.Set;

import o.updateToolbarLogo;

public class BookItemView extends LinearLayout
{
    private static final String TAG = BookItemView.class.getSimpleName();
    protected LinearLayout bookAuthorContainer;

    protected GothamFontTextView bookItemDownloadBadge;
    /**
     * The book from the last bind call; it is null before then, which is why updateSelected checks
     * for null.
     */
    private BookshelfEntity book;

    protected ImageView bookItemCover;
    protected GothamFontTextView bookItemTitle;
    protected GothamFontTextView bookItemAuthor;
    protected GothamFontTextView bookEnhancementType;
    protected ImageView bookItemDownloadCheck;
    protected CircleProgressView bookItemDownloadProgress;
    private BookshelfItemAdapter adapter;
    /**
     * Stays 0 until bind, and the attach and detach hooks use a value above 0 to tell that a book
     * is bound.
     */
    private int bookNumber;
    private MODE opt;
    private Context context;

    /**
     * Overlay shown only while the bound book is selected; updateSelected toggles it.
     */
    View selected;
    protected LinearLayout bookReadingProgressContainer;
    protected BookReadingProgressView bookReadingProgressView;
    protected GothamFontTextView bookLastReadDate;
    protected GothamFontTextView bookLastReadDateTitle;
    protected LinearLayout bookAuthorTitleContainer;

    protected ImageView bookPublicAccess;

    public BookItemView(Context context)
    {
        super(context);
        this.context = context;
    }

    public BookItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public BookItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MODE getMode(){
        return opt;
    }

    public void bind(final BookshelfItemAdapter adapter, BookshelfEntity book, MODE o)
    {
        // These fields are set first because setDownloadProgressDialogVisibility, called below,
        // reads book and opt.
        this.book = book;
        bookNumber = book.getBookNumber();
        this.adapter = adapter;
        this.opt = o;

        // A null or empty cover URL falls back to the bundled no-cover image, so the view never
        // keeps a cover from an earlier bind.
        if (book.getBookCoverImage() != null && book.getBookCoverImage().length() > 0) {
            ValnoTraApplication.setImagePicasso(book.getBookCoverImage(), bookItemCover, true);
        } else {
            bookItemCover.setImageResource(R.drawable.book_cover_no_cover);
        }

        bookItemTitle.setText(book.getBookTitle());

        // A book that was requested but is not yet downloaded counts as in progress. Both branches
        // set the badge text and the ring, so no state from an earlier bind is left behind.
        if (this.book.isRequestedForDownload() && !this.book.isDownloaded()) {
            bookItemDownloadBadge.setVisibility(VISIBLE);
            bookItemDownloadBadge.setText("DOWNLOADING");
            setDownloadProgressDialogVisibility(VISIBLE);
        } else {
            bookItemDownloadBadge.setVisibility(GONE);
            bookItemDownloadBadge.setText("");
            setDownloadProgressDialogVisibility(GONE);
        }

        bookItemDownloadCheck.setVisibility(GONE);

        bookAuthorTitleContainer.setVisibility(o == MODE.BOOK_DETAILS_DIALOG ? GONE : VISIBLE);
        // Each author name is followed by a space, so the authors "Ann" and "Bo" give "Ann Bo ".
        if (o == MODE.MY_BOOKS_SECTION) {
            StringBuilder strBuilder = new StringBuilder();

            if (book.getBookAuthors() != null && book.getBookAuthors().length > 0) {
                for (BookshelfResponseEntity.Author a : book.getBookAuthors()) {
                    strBuilder.append(a.getName() + " ");
                }
                bookItemAuthor.setText(strBuilder);
            } else {
                bookItemAuthor.setText("");
            }
            bookItemAuthor.setVisibility(VISIBLE);
            // Switches back to wrap content because CURRENT_READING_SECTION gives this same layout
            // params object a fixed height.
            bookAuthorContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bookReadingProgressContainer.setVisibility(GONE);
        } else if (o == MODE.CURRENT_READING_SECTION) {
            bookItemAuthor.setVisibility(GONE);
            bookItemAuthor.setText("");
            bookAuthorContainer.getLayoutParams().height = (int) getContext().getResources().getDimension(R.dimen.book_item_title_height);
            bookReadingProgressView.setProgress(book.getBookReadingPositionPercentage());

            String lastRead = book.getLastReadAtFormatted();
            // An empty date hides the date and its title with INVISIBLE rather than GONE, so they
            // still take their space and the card keeps its height.
            if (lastRead.length() > 0) {
                bookLastReadDate.setText(lastRead);
                bookLastReadDateTitle.setVisibility(VISIBLE);
                bookLastReadDate.setVisibility(VISIBLE);


            } else {
                bookLastReadDate.setText("");
                bookLastReadDateTitle.setVisibility(INVISIBLE);
                bookLastReadDate.setVisibility(INVISIBLE);
            }
            bookReadingProgressContainer.setVisibility(VISIBLE);
        }

        // Public access icon
        bookPublicAccess.setVisibility(GONE);
        try {
            if (book.isPublicAccess()) {
                bookPublicAccess.setVisibility(VISIBLE);
            }
        } catch (Exception e) {

        }

        bookItemDownloadProgress.setFocusable(false);
        // Enhancement type codes: 3001 read along, 3002 video, 3003 interactive
        switch (this.book.getEnhancementType()) {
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
            // Any other code, including 0, hides the label.
            default:
                bookEnhancementType.setVisibility(GONE);
                break;
        }

        // Refreshes the selection overlay for the newly bound book.
        updateSelected();

        BookshelfPresenter.MediaDescriptionCompat().onTransact(bookNumber, this);
    }

    /**
     * Hands this view to the same updateToolbarLogo call that setDownloadProgressDialogVisibility
     * uses when hiding progress in the details dialog.
     */
    public void unbind() {
        updateToolbarLogo.RemoteActionCompatParcelizer().onTransact((BookItemView_) this);
    }

    /**
     * Returns true only when the update is for the bound book. For example, with book 42 bound, an
     * update for book 17 returns false and leaves the ring unchanged.
     */
    public boolean postUpdateProgress(final int bookNumber, final int value) {
        if (this.bookNumber == bookNumber) {
            postUpdateProgressUI(value);
            return true;
        }

        return false;
    }

    public void postUpdateProgressUI(final int value) {
        updateProgress(value);
    }

    /**
     * The value drives both the ring and its label, so 37 shows as "37%".
     */
    protected void updateProgress(final int value) {
        bookItemDownloadProgress.setValue(value);
        bookItemDownloadProgress.setText(String.valueOf(value) + "%");
    }

    /**
     * Hiding outside the details dialog clears and drops this book's entry in logo.asInterface
     * while holding the logo.getDefaultImpl lock, and then resets the ring to 0. Showing seeds the
     * ring from asBinder, or from getDefaultImpl in the dialog, so it starts at the returned value
     * instead of 0.
     */
    private void setDownloadProgressDialogVisibility(int visibility) {
        if (GONE == visibility) {
            if (MODE.BOOK_DETAILS_DIALOG != opt) {
                updateToolbarLogo logo = updateToolbarLogo.RemoteActionCompatParcelizer();
                int number = book.getBookNumber();
                synchronized (logo.getDefaultImpl) {
                    logo.onTransact.onTransact(number);
                    // get() is called only after containsKey, because get would return null for an
                    // absent book number.
                    if (logo.asInterface.containsKey(number)) {
                        logo.asInterface.get(number).clear();
                    }
                    logo.asInterface.remove(Integer.valueOf(number));
                }
            } else {
                updateToolbarLogo.RemoteActionCompatParcelizer().onTransact((BookItemView_) this);
            }

            updateProgress(0);
        } else {
            updateProgress(MODE.BOOK_DETAILS_DIALOG != opt ? updateToolbarLogo.RemoteActionCompatParcelizer().asBinder((BookItemView_) this, book.getBookNumber()) : updateToolbarLogo.RemoteActionCompatParcelizer().getDefaultImpl((BookItemView_) this, book.getBookNumber()));
        }
        bookItemDownloadProgress.setVisibility(visibility);
    }

    public BookshelfEntity getBook()
    {
        return book;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // A view that has never been bound has bookNumber 0 and skips the presenter call.
        if (bookNumber > 0) {
            BookshelfPresenter.MediaDescriptionCompat().onTransact(bookNumber, this);
        }
        updateSelected();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (bookNumber > 0) {
            BookshelfPresenter presenter = BookshelfPresenter.MediaDescriptionCompat();
            // read maps a book number to its set of views; it gives null when that number has no
            // entry.
            Set<BookItemView> views = presenter.read.get(bookNumber);

            if (views != null) {
                views.remove(this);
            }
        }
    }

    public void updateSelected()
    {
        if (book == null)
        {
            return;
        }

        // Reads book.isSelected() each time, so callers can invoke this method after changing the
        // selection and the overlay follows.
        selected.setVisibility(book.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses the card's layout in bind and how setDownloadProgressDialogVisibility tracks
     * download progress.
     */
    public enum MODE
    {
        BOOK_DETAILS_DIALOG, MY_BOOKS_SECTION, CURRENT_READING_SECTION;
    }
}
