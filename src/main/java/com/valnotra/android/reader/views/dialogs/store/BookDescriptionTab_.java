/*
 * Inflates the book description layout into BookDescriptionTab, binds its child views to the
 * inherited fields, and wires the buy, sample and tooltip-hide clicks to the base class methods.
 * Each constructor runs init_ first, which creates the prefs object and registers this view on its
 * own OnViewChangedNotifier. Inflation happens once, in onFinishInflate, whether the framework
 * calls it or one of the build factories does. That notifier then calls onViewChanged, which looks
 * up each child by id. postUpdateGetBookButton is overridden so the base update always runs
 * through UiThreadExecutor.
 */
package com.valnotra.android.reader.views.dialogs.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.views.FlowLayout;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.reader.ValnotraRatingBar;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDescriptionTab_
        extends BookDescriptionTab
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice, because onFinishInflate can be reached from both a build
     * factory and the framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * One notifier per instance, so only this view's onViewChanged fires when its own layout
     * finishes inflating.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BookDescriptionTab_(Context context) {
        super(context);
        init_();
    }

    public BookDescriptionTab_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BookDescriptionTab_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code never gets onFinishInflate from the framework, so the factory calls
     * it to inflate the layout and bind the fields before returning.
     */
    public static BookDescriptionTab build(Context context) {
        BookDescriptionTab_ instance = new BookDescriptionTab_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        // The first call inflates book_description_tab into this view and fires notifyViewChanged,
        // which runs onViewChanged and fills the fields; later calls skip both and only reach the
        // superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.book_description_tab, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier the current one while registering, then
        // the previous one is put back, so views built around this one keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // prefs is created here, before inflation, so it is already set by the time onViewChanged
        // or any click handler runs.
        prefs = new ValnotraPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: if the id names a view of another type, the ClassCastException is
        // thrown at the assignment in onViewChanged, not here.
        return (T) findViewById(id);
    }

    public static BookDescriptionTab build(final Context context, final AttributeSet attrs) {
        BookDescriptionTab_ instance = new BookDescriptionTab_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BookDescriptionTab build(final Context context, final AttributeSet attrs, final int defStyle) {
        BookDescriptionTab_ instance = new BookDescriptionTab_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the inflated layout has no view with that id, which leaves
        // the field null.
        scrollView = (ScrollView) hasViews.internalFindViewById(R.id.library_book_description_scroll_view);
        bookCover = (ImageView) hasViews.internalFindViewById(R.id.library_book_description_book_cover);
        bookRating = (ValnotraRatingBar) hasViews.internalFindViewById(R.id.library_book_rating);
        ratingCountView = (GothamFontTextView) hasViews.internalFindViewById(R.id.library_book_rate_count);
        getBookButton = (GothamFontButton) hasViews.internalFindViewById(R.id.library_get_book_button);
        getSampleButton = (GothamFontButton) hasViews.internalFindViewById(R.id.library_get_sample_button);
        bookTitle = (GothamFontTextView) hasViews.internalFindViewById(R.id.library_book_description_book_title);
        bookAuthor = (GothamFontTextView) hasViews.internalFindViewById(R.id.library_book_description_book_author);
        bookDescription = (GothamFontTextView) hasViews.internalFindViewById(R.id.library_book_description_text);
        tagsContainer = (LinearLayout) hasViews.internalFindViewById(R.id.library_book_tags_container);
        tagsLayout = (FlowLayout) hasViews.internalFindViewById(R.id.library_book_tags_layout);
        relatedBooksContainer = (LinearLayout) hasViews.internalFindViewById(R.id.related_books_container);
        relatedBooksLoadingText = (GothamFontTextView) hasViews.internalFindViewById(R.id.related_books_loading);
        relatedBooksRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.related_books_recycler_view);
        tooltipContainerHideView = (LinearLayout) hasViews.internalFindViewById(R.id.hide_library_bookdetails_tooltip_container);
        // No cast is written here; the target type is inferred from the tooltipContainer field.
        tooltipContainer = hasViews.internalFindViewById(R.id.library_bookdetails_tooltip_container);

        // A listener is attached only to a view that was found, so a layout without one of these
        // buttons does not throw.
        if (getBookButton != null) {
            getBookButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    buyCurrentBook();
                }
            });
        }
        if (tooltipContainerHideView != null) {
            tooltipContainerHideView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideTooltip();
                }
            });
        }
        if (getSampleButton != null) {
            getSampleButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSample();
                }
            });
        }
    }

    @Override
    public final void postUpdateGetBookButton(final LibraryBookEntity bookItem) {
        // The base update is handed to UiThreadExecutor with zero delay, so callers on any thread
        // reach the base method on the main thread, after this call has returned.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BookDescriptionTab_.super.postUpdateGetBookButton(bookItem);
            }
        }, 0L);
    }
}
