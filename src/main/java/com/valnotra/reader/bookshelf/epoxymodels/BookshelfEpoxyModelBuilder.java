package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

import kotlin.Unit;

import o.ActionCallback;
import o.BindCallback;
import o.EinkConfig;
import o.EpoxyOverride;
import o.MoveInterceptor;
import o.UnbindCallback;
import o.UnitAction;
import o.VisibilityCallback;
import o.VisibilityStateCallback;

/**
 * Chainable setters for a bookshelf row model; each returns the builder so calls can follow one
 * another.
 */
public interface BookshelfEpoxyModelBuilder {
    /**
     * Required: binding reads the bookshelf, and the model fails without one.
     */
    BookshelfEpoxyModelBuilder bookshelf(Bookshelf bookshelf);

    /**
     * Must not be null; it decides whether swipes are detected and whether the turn buttons
     * appear.
     */
    BookshelfEpoxyModelBuilder einkConfiguration(EinkConfig einkConfig);

    /**
     * The id overloads offer alternative ways to give the row a stable identity.
     */
    BookshelfEpoxyModelBuilder id(long j);

    BookshelfEpoxyModelBuilder id(long j, long j2);

    BookshelfEpoxyModelBuilder id(CharSequence charSequence);

    BookshelfEpoxyModelBuilder id(CharSequence charSequence, long j);

    BookshelfEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    BookshelfEpoxyModelBuilder id(Number... numberArr);

    BookshelfEpoxyModelBuilder layout(int i);

    BookshelfEpoxyModelBuilder onBind(BindCallback<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> bindCallback);

    BookshelfEpoxyModelBuilder onBookshelfClickListener(UnitAction<Unit> unitAction);

    BookshelfEpoxyModelBuilder onManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener);

    BookshelfEpoxyModelBuilder onMenuClickListener(ActionCallback<? super View, Unit> actionCallback);

    BookshelfEpoxyModelBuilder onMoveEventInterceptListener(MoveInterceptor moveInterceptor);

    BookshelfEpoxyModelBuilder onUnbind(UnbindCallback<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> unbindCallback);

    BookshelfEpoxyModelBuilder onViewAllClickListener(OnAllBooksClickListener<Bookshelf> onAllBooksClickListener);

    BookshelfEpoxyModelBuilder onVisibilityChanged(VisibilityCallback<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> visibilityCallback);

    BookshelfEpoxyModelBuilder onVisibilityStateChanged(VisibilityStateCallback<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> visibilityStateCallback);

    /**
     * Used directly as the span size, regardless of the grid's total; 0 if never set.
     */
    BookshelfEpoxyModelBuilder spanCount(int i);

    BookshelfEpoxyModelBuilder spanSizeOverride(EpoxyOverride.SpanSizeOverride spanSizeOverride);

    /**
     * Takes effect only when the bookshelf state is not VIEW_ONLY.
     */
    BookshelfEpoxyModelBuilder withMenuButton(boolean z);
}
