/*
 * Chained setter surface for the add-book model. Each method returns the builder so calls can be
 * strung together, and AddBookEpoxyModel_ implements each one. The listener hooks name that
 * concrete class, so callbacks receive it together with its Holder.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.valnotra.reader.bookshelf.OnBookAddClickListener;

import com.valnotra.reader.bookshelf.utils.ItemSize;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;


public interface AddBookEpoxyModelBuilder {
    /**
     * The id overloads turn numbers or keys into the model's Epoxy id, which must stay stable and
     * unique within a controller.
     */
    AddBookEpoxyModelBuilder id(long id);

    AddBookEpoxyModelBuilder id(long id1, long id2);

    AddBookEpoxyModelBuilder id(CharSequence key);

    AddBookEpoxyModelBuilder id(CharSequence key, long id);

    AddBookEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    AddBookEpoxyModelBuilder id(Number... ids);

    AddBookEpoxyModelBuilder itemSize(ItemSize itemSize);

    /**
     * Replaces the default item_add_book layout.
     */
    AddBookEpoxyModelBuilder layout(int layoutRes);

    AddBookEpoxyModelBuilder listener(OnBookAddClickListener onBookAddClickListener);

    AddBookEpoxyModelBuilder onBind(OnModelBoundListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> boundListener);

    AddBookEpoxyModelBuilder onUnbind(OnModelUnboundListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> unboundListener);

    AddBookEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> visibilityChangedListener);

    AddBookEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> visibilityStateChangedListener);

    AddBookEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
