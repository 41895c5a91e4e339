/*
 * Declares the chained setters used to configure a bookshelf row model before it is added to an
 * Epoxy list. Every method returns the builder, so calls can be chained. The bind, unbind and
 * visibility hooks are typed on BookshelfEpoxyModel_ and BookshelfEpoxyModel.Holder, so they
 * receive the concrete model and holder. The data setters match the model's fields: the bookshelf,
 * the e-ink configuration, the span count, the menu flag and the five click or intercept
 * callbacks.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

import kotlin.Unit;

import app.EinkConfiguration;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BookshelfEpoxyModelBuilder {
    /**
     * Matches the model's bookshelf field, which getBookshelf needs to be set before the row is
     * bound.
     */
    BookshelfEpoxyModelBuilder bookshelf(Bookshelf bookshelf);

    BookshelfEpoxyModelBuilder einkConfiguration(EinkConfiguration einkConfig);

    /**
     * These overloads accept a number, a pair of numbers, text, text with a number or a mix, and
     * each gives Epoxy the identity of the row.
     */
    BookshelfEpoxyModelBuilder id(long j);

    BookshelfEpoxyModelBuilder id(long j, long j2);

    BookshelfEpoxyModelBuilder id(CharSequence charSequence);

    BookshelfEpoxyModelBuilder id(CharSequence charSequence, long j);

    BookshelfEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    BookshelfEpoxyModelBuilder id(Number... numberArr);

    BookshelfEpoxyModelBuilder layout(int i);

    BookshelfEpoxyModelBuilder onBind(OnModelBoundListener<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> bindCallback);

    BookshelfEpoxyModelBuilder onBookshelfClickListener(Function0<Unit> unitAction);

    BookshelfEpoxyModelBuilder onManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener);

    BookshelfEpoxyModelBuilder onMenuClickListener(Function1<? super View, Unit> actionCallback);

    BookshelfEpoxyModelBuilder onMoveEventInterceptListener(OnMoveEventInterceptListener moveInterceptor);

    BookshelfEpoxyModelBuilder onUnbind(OnModelUnboundListener<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> unbindCallback);

    BookshelfEpoxyModelBuilder onViewAllClickListener(OnAllBooksClickListener<Bookshelf> onAllBooksClickListener);

    BookshelfEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> visibilityCallback);

    BookshelfEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BookshelfEpoxyModel_, BookshelfEpoxyModel.Holder> visibilityStateCallback);

    /**
     * This is the value the model's getSpanSize returns unchanged; a row with 0 spans takes no
     * columns.
     */
    BookshelfEpoxyModelBuilder spanCount(int i);

    BookshelfEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Showing the menu also needs a bookshelf state other than VIEW_ONLY.
     */
    BookshelfEpoxyModelBuilder withMenuButton(boolean z);
}
