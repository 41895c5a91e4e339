/*
 * Chainable builder interface for the search placeholder model. It offers the id and layout
 * setters, the four Epoxy bind, unbind and visibility callbacks typed to SearchStubEpoxyModel_,
 * and a span size override, each returning the builder. It has no span count, configuration or
 * listener setters, because the model holds no such state.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SearchStubEpoxyModelBuilder {
    SearchStubEpoxyModelBuilder id(long id);

    SearchStubEpoxyModelBuilder id(Number... ids);

    SearchStubEpoxyModelBuilder id(long id1, long id2);

    SearchStubEpoxyModelBuilder id(CharSequence key);

    SearchStubEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SearchStubEpoxyModelBuilder id(CharSequence key, long id);

    SearchStubEpoxyModelBuilder layout(int layoutRes);

    SearchStubEpoxyModelBuilder onBind(OnModelBoundListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener);

    SearchStubEpoxyModelBuilder onUnbind(OnModelUnboundListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener);

    SearchStubEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener);

    SearchStubEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener);

    SearchStubEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
