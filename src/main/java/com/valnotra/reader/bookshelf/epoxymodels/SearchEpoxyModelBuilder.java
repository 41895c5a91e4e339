/*
 * Chainable builder interface for the search bar model. Each method sets one value and returns the
 * builder, so calls can be strung together when the model is added to a controller. It covers the
 * id overloads, layout, span count and span override, the e-ink configuration, the search and move
 * listeners, and the four Epoxy bind, unbind and visibility callbacks typed to SearchEpoxyModel_.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;

import app.EinkConfiguration;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;

public interface SearchEpoxyModelBuilder {
    SearchEpoxyModelBuilder id(long id);

    SearchEpoxyModelBuilder id(Number... ids);

    SearchEpoxyModelBuilder id(long id1, long id2);

    SearchEpoxyModelBuilder id(CharSequence key);

    SearchEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SearchEpoxyModelBuilder id(CharSequence key, long id);

    SearchEpoxyModelBuilder layout(int layoutRes);

    /**
     * The value becomes the span size the model reports in the grid, not the grid's column count.
     */
    SearchEpoxyModelBuilder spanCount(int spanCount);

    SearchEpoxyModelBuilder einkConfiguration(EinkConfiguration einkConfiguration);

    SearchEpoxyModelBuilder onSearchActionChangeListener(OnSearchActionChangeListener onSearchActionChangeListener);

    SearchEpoxyModelBuilder onMoveEventInterceptListener(OnMoveEventInterceptListener onMoveEventInterceptListener);

    SearchEpoxyModelBuilder onBind(OnModelBoundListener<SearchEpoxyModel_, SearchEpoxyModel.Holder> listener);

    SearchEpoxyModelBuilder onUnbind(OnModelUnboundListener<SearchEpoxyModel_, SearchEpoxyModel.Holder> listener);

    SearchEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchEpoxyModel_, SearchEpoxyModel.Holder> listener);

    SearchEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchEpoxyModel_, SearchEpoxyModel.Holder> listener);

    SearchEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
