/*
 * Declares the chainable setters for a bookshelf row model. Each method returns the builder, so
 * several settings can be strung together in one expression. The value setters mirror the setters
 * on BookshelfEpoxyModel, and the rest cover id, layout, span and lifecycle callbacks.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

import kotlin.Unit;

import o.WidgetRun1;
import o.getVerticalBiasPercent;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;
import o.setGuidelineEnd;
import o.setLongClickable;
import o.setMaxTextLength;

public interface BookshelfEpoxyModelBuilder {
    BookshelfEpoxyModelBuilder bookshelf(Bookshelf bookshelf);

    /**
     * The matching model field decides both whether the manual turn buttons show and whether root
     * touches reach the gesture detector.
     */
    BookshelfEpoxyModelBuilder einkConfiguration(WidgetRun1 einkConfiguration);

    BookshelfEpoxyModelBuilder id(long id);

    BookshelfEpoxyModelBuilder id(long id1, long id2);

    BookshelfEpoxyModelBuilder id(CharSequence key);

    BookshelfEpoxyModelBuilder id(CharSequence key, long id);

    BookshelfEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    BookshelfEpoxyModelBuilder id(Number... ids);

    BookshelfEpoxyModelBuilder layout(int layoutRes);

    BookshelfEpoxyModelBuilder onBind(isInVerticalChain<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> modelBindListener);

    BookshelfEpoxyModelBuilder onBookshelfClickListener(setLongClickable<Unit> onBookshelfClickListener);

    BookshelfEpoxyModelBuilder onManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener);

    BookshelfEpoxyModelBuilder onMenuClickListener(setMaxTextLength<? super View, Unit> onMenuClickListener);

    /**
     * The model copies this listener into its gesture listener during bind, so it has to be given
     * before binding.
     */
    BookshelfEpoxyModelBuilder onMoveEventInterceptListener(setGuidelineEnd moveEventInterceptListener);

    BookshelfEpoxyModelBuilder onUnbind(setCompanionWidget<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> modelUnbindListener);

    BookshelfEpoxyModelBuilder onViewAllClickListener(OnAllBooksClickListener<Bookshelf> onAllBooksClickListener);

    BookshelfEpoxyModelBuilder onVisibilityChanged(resetSolverVariables<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> modelVisibilityListener);

    BookshelfEpoxyModelBuilder onVisibilityStateChanged(setDimensionRatio<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> modelVisibilityStateListener);

    /**
     * The model's getSpanSize returns this value for every position and grid size.
     */
    BookshelfEpoxyModelBuilder spanCount(int spanCount);

    BookshelfEpoxyModelBuilder spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverrideCallback);

    /**
     * Even when true, the model shows the menu button only for shelves whose state is not
     * VIEW_ONLY.
     */
    BookshelfEpoxyModelBuilder withMenuButton(boolean withMenuButton);
}
