/*
 * Description tab of the book details screen, serving both store and library mode. bindViews must
 * run before any click: it stores the fragment listener and book, loads the cover, and builds the
 * author line, star rating, summary and clickable category tags. It also sets the get-book button
 * for the current mode and resets the related-books area to its loading state. The host then fills
 * in the rating count and related list through bindRatingsCountView and bindRelatedBooks, and
 * calls postUpdateGetBookButton when the book changes. Button clicks are forwarded to the details
 * fragment reached through the listener.
 */
package com.valnotra.android.reader.views.dialogs.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.adapters.LibraryBooksLinearAdapter;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.LibraryBookCategoryChangeEvent;
import com.valnotra.android.reader.interfaces.BookDetailsFragmentListener;
import com.valnotra.android.reader.model.response.library.BookCategoryEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookAuthorEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.FlowLayout;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.reader.ValnotraRatingBar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
@EViewGroup(R.layout.ui_book_description_tab)
public class BookDescriptionTab extends LinearLayout {
    public static final String TAG = BookDescriptionTab.class.getSimpleName();

    @ViewById(R.id.scroll_view)
    protected ScrollView scrollView;
    @ViewById(R.id.book_cover)
    protected ImageView bookCover;
    @ViewById(R.id.book_title)
    protected GothamFontTextView bookTitle;
    @ViewById(R.id.book_author)
    protected GothamFontTextView bookAuthor;
    @ViewById(R.id.item_rating_count)
    protected GothamFontTextView ratingCountView;
    /**
     * Shown together with the tooltip when borrowing is refused; clicking it runs hideTooltip.
     */
    @ViewById(R.id.upper_image_layout)
    protected LinearLayout tooltipContainerHideView;
    @ViewById(R.id.upper_tool_tip)
    protected View tooltipContainer;
    @ViewById(R.id.detailed_book_buy_button)
    protected GothamFontButton getBookButton;
    @ViewById(R.id.detailed_book_sample_button)
    protected GothamFontButton getSampleButton;
    @ViewById(R.id.book_rating)
    protected ValnotraRatingBar bookRating;
    @ViewById(R.id.book_description)
    protected GothamFontTextView bookDescription;
    @ViewById(R.id.store_book_tags_container)
    protected LinearLayout tagsContainer;
    @ViewById(R.id.store_book_tags_layout)
    protected FlowLayout tagsLayout;

    @ViewById(R.id.store_related_list_container)
    protected LinearLayout relatedBooksContainer;
    @ViewById(R.id.store_related_list)
    protected RecyclerView relatedBooksRecyclerView;

    @ViewById(R.id.relatedbooks_loading_textlayout)
    protected GothamFontTextView relatedBooksLoadingText;

    @Pref
    ValnotraPrefs_ prefs;
    private LibraryBookEntity bookItem;
    private LibraryBooksLinearAdapter booksLinearAdapter;
    /**
     * Supplies the mode (store or library) and the details fragment that carries out get-book and
     * sample actions; set by bindViews.
     */
    private BookDetailsFragmentListener fragmentListener;

    public BookDescriptionTab(Context context) {
        super(context);
    }

    public BookDescriptionTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookDescriptionTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A borrowable book is handed to the details fragment; otherwise the book's own reason text is
     * shown in the tooltip and nothing else happens.
     */
    @Click(R.id.detailed_book_buy_button)
    void buyCurrentBook() {
        if (bookItem.canBeBorrowed()) {
            fragmentListener.getBookDetailsFragment().getBook();
        } else {
            tooltipContainerHideView.setVisibility(View.VISIBLE);
            GothamFontTextView library_borrow_hint_box = (GothamFontTextView) tooltipContainer.findViewById(R.id.library_borrow_hint_box);

            library_borrow_hint_box.setText(bookItem.getReasonWhyCannotBorrow());
            // Both views are raised so the tooltip draws above its sibling views.
            tooltipContainer.bringToFront();
            tooltipContainerHideView.bringToFront();
        }
    }

    @Click(R.id.upper_image_layout)
    protected void hideTooltip() {
        tooltipContainerHideView.setVisibility(View.GONE);
    }


    @Click(R.id.detailed_book_sample_button)
    void getSample() {
        fragmentListener.getBookDetailsFragment().getSample();
    }

    /**
     * The stored book is replaced before the refresh, so the buttons reflect the new item's state.
     */
    public void postUpdateGetBookButton(LibraryBookEntity item) {
        bookItem = item;
        updateGetBookButtons();
    }

    /**
     * fragmentListener picks the mode; if neither mode is set, the method returns with both
     * buttons untouched.
     */
    private void updateGetBookButtons() {
        if (fragmentListener.isForStore()) {
            getBookButton.setBackgroundResource(R.drawable.btn_blue);
            // store action codes: 300 purchased, 301 add to bookshelf, 302 buy, 303 on bookshelf
            switch (ValnotraUtils.getStoreBookAction(bookItem)) {
                // Only the buy case may show the sample button, and only when a preview ID exists.
                // It returns early so the shared hide at the end does not undo that. Example:
                // price 4.99 with preview ID 12 gives "$4.99" and a visible, enabled sample
                // button.
                case 302:
                    getBookButton.setText("$" + bookItem.getPrice());
                    getBookButton.setEnabled(true);
                    if (bookItem.getPreviewId() > 0) {
                        getSampleButton.setVisibility(View.VISIBLE);
                        getSampleButton.setEnabled(true);
                    } else {
                        getSampleButton.setVisibility(View.GONE);
                    }
                    return;
                case 300:
                    getBookButton.setText("PURCHASED");
                    getBookButton.setEnabled(false);
                    break;
                case 303:
                    getBookButton.setText("ON BOOKSHELF");
                    getBookButton.setEnabled(false);
                    break;
                case 301:
                    getBookButton.setText("ADD TO BOOKSHELF");
                    getBookButton.setEnabled(true);
                    break;
                // An unknown action code leaves both buttons as they were, apart from the blue
                // background already set.
                default:
                    return;
            }
        } else if (fragmentListener.isForLibrary()) {
            // Library mode: a book already in the library is shown as not obtainable again;
            // otherwise the label depends on whether it can be borrowed now.
            if (bookItem.isInLibrary()) {
                getBookButton.setBackgroundResource(R.drawable.btn_blue);
                getBookButton.setText("ON BOOKSHELF");
                getBookButton.setEnabled(false);
            } else {
                if (bookItem.canBeBorrowed()) {
                    getBookButton.setBackgroundResource(R.drawable.btn_blue);
                    getBookButton.setText("BORROW");
                    getBookButton.setEnabled(true);
                } else {
                    // Left enabled so a click still reaches buyCurrentBook, which then shows why
                    // the book can't be borrowed.
                    getBookButton.setBackgroundResource(R.drawable.btn_pressed);
                    getBookButton.setText("ON LOAN");
                    getBookButton.setEnabled(true);
                }
            }
        } else {
            return;
        }
        // Reached by the three non-buy store cases and by every library case, so samples are
        // offered only for buyable store books.
        getSampleButton.setVisibility(View.GONE);
    }


    /**
     * The listener and book are stored first because updateGetBookButtons reads both. The rating
     * count is cleared here and set later by bindRatingsCountView.
     */
    public void bindViews(BookDetailsFragmentListener fragmentListener, final LibraryBookEntity item) {
        this.fragmentListener = fragmentListener;
        this.bookItem = item;

        ratingCountView.setText("");
        ValnoTraApplication.setImagePicasso(item.getCover(), bookCover);
        updateGetBookButtons();

        bookTitle.setText(item.getTitle());
        StringBuilder authorLine = new StringBuilder();
        authorLine.append("by ");

        // Names are separated by a comma. Authors "A" and "B" give "by A, B".
        for (LibraryBookAuthorEntity author : item.getAuthors()) {
            // A length of 3 is just "by ", so a separator is added only before the second and
            // later names.
            if (authorLine.length() > 3) {
                authorLine.append(", ");
            }
            authorLine.append(author.getName());
        }
        bookAuthor.setText(authorLine);

        bookRating.setIsIndicator(true);
        // The rating is a string that is parsed and rounded to whole stars, and anything
        // unparsable falls back to 0. Example: "3.6" becomes 4, "abc" becomes 0.
        if (item.getRating() != null) {
            try {
                bookRating.setRating(Math.round(Float.valueOf(item.getRating())));
            } catch (Throwable th) {
                bookRating.setRating(0);
            }
        } else {
            bookRating.setRating(0);
        }

        // The result is used without a null check; an empty summary hides the description view
        // entirely.
        String description = ValnotraUtils.getStringClone(item.getSummary());
        if (description.length() == 0) {
            bookDescription.setText("");
            bookDescription.setVisibility(View.GONE);
        } else {
            bookDescription.setText(description);
            bookDescription.setVisibility(View.VISIBLE);
        }

        final BookCategoryEntity[] categories = item.getCategories();
        // Cast to HomeActivity_, so this tab must be hosted in that activity.
        HomeActivity_ activity = (HomeActivity_) ValnotraUtils.getActivity(getContext());
        final int margin = ValnotraUtils.dipToPixels(activity, 5.0F);
        // 10 dp converted to pixels for this screen's density, used as padding on every side of
        // each tag.
        final int padding = ValnotraUtils.dipToPixels(activity, 10.0F);
        if (categories != null && categories.length > 0) {
            tagsContainer.setVisibility(View.VISIBLE);
            // Old tags are removed first so that rebinding for another book doesn't stack tags.
            tagsLayout.removeAllViews();
            for (int i = 0; i < categories.length; i++) {
                // Checked for each tag so no views are created once the activity is finishing.
                if (activity != null && !activity.isFinishing()) {
                    final GothamFontTextView category = new GothamFontTextView(activity);
                    category.setText(categories[i].getName());
                    category.setBackgroundResource(R.drawable.library_tag_background_selector);
                    category.setTextColor(getResources().getColorStateList(R.color.tabs_title_color_selector));
                    category.setPadding(padding, padding, padding, padding);
                    // The category entity rides in the view's tag, and the click handler reads it
                    // back from the view rather than from the array.
                    category.setTag(categories[i]);
                    tagsLayout.addView(category);
                    category.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Object object = category.getTag();
                            if (object != null && object instanceof BookCategoryEntity) {
                                BookCategoryEntity bookCategory = (BookCategoryEntity) object;
                                HomeActivity_ activity = (HomeActivity_) ValnotraUtils.getActivity(getContext());
                                if (activity != null && !activity.isFinishing()) {
                                    // The activity's extra back action runs first; the category is
                                    // then posted on the shared bus to whatever subscribes to
                                    // category changes.
                                    activity.onLibraryExtraBackBtnClick();
                                }
                                BusProvider.getInstance().post(new LibraryBookCategoryChangeEvent(bookCategory));
                            }
                        }
                    });
                }
            }
        } else {
            // With no categories the whole tag section is hidden.
            tagsContainer.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                    ValnotraUtils.getActivity(getContext()),
                    LinearLayoutManager.HORIZONTAL, false);
 
        // A horizontal layout manager is set on each bind; the list stays hidden and the loading
        // text shows until bindRelatedBooks supplies data.
        relatedBooksRecyclerView.setLayoutManager(layoutManager);
        relatedBooksRecyclerView.setVisibility(View.GONE);
        relatedBooksLoadingText.setVisibility(View.VISIBLE);
        relatedBooksContainer.setVisibility(View.VISIBLE);
        // Scrolls back to the top so a newly bound book doesn't open at the previous scroll
        // position.
        scrollView.scrollTo(0, 0);
    }

    public void bindRatingsCountView(int reviewCount) {
        // Example: 1 gives "1 rate", while 0 and 5 give "0 rates" and "5 rates".
        ratingCountView.setText("" + String.valueOf(reviewCount) + (1 == reviewCount ? " rate" : " rates"));
    }

    /**
     * A new adapter is built from each non-empty list and attached to the list view.
     * Null or empty input uses INVISIBLE, so the layout space is kept and the loading
     * text stays shown.
     */
    public void bindRelatedBooks(ArrayList<LibraryBookEntity> relatedBooks) {
        if (relatedBooks != null && relatedBooks.size() != 0) {
            relatedBooksRecyclerView.setVisibility(VISIBLE);
            relatedBooksLoadingText.setVisibility(View.GONE);
            relatedBooksContainer.setVisibility(VISIBLE);
            // The field keeps only the latest adapter; the previous one is replaced on the view.
            booksLinearAdapter = new LibraryBooksLinearAdapter(ValnotraUtils.getActivity(getContext()), relatedBooks);
            relatedBooksRecyclerView.setAdapter(booksLinearAdapter);

        } else {
            relatedBooksContainer.setVisibility(INVISIBLE);
            relatedBooksRecyclerView.setVisibility(INVISIBLE);
            relatedBooksLoadingText.setVisibility(View.VISIBLE);
        }
    }
}
