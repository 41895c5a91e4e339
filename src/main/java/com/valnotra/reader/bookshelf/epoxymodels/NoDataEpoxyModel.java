/*
 * Epoxy model for an empty-data message row: it inflates item_no_data, shows the string named by
 * messageResId (empty_data unless changed), and reports spanCount as its span size. The Holder
 * looks up message_text_view through a delegate, and bind writes the resolved string into it.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.valnotra.reader.bookshelf.R;

import com.valnotra.common.ui.views.AppTextView;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.reflect.KProperty;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;

public abstract class NoDataEpoxyModel extends EpoxyModelWithHolder<NoDataEpoxyModel.Holder> {
    private int messageResId;
    private int spanCount;
    
    public NoDataEpoxyModel() {
        this.messageResId = R.string.empty_data;
    }
    
    public int getDefaultLayout() {
        return R.layout.item_no_data;
    }
    
    public final int getMessageResId() {
        return this.messageResId;
    }
    
    public final int getSpanCount() {
        return this.spanCount;
    }
    
    /**
     * Returns spanCount whatever the grid's totals are, so the set value alone decides the width;
     * with spanCount 2 in a two-column grid the message fills a row.
     */
    public int getSpanSize(final int n, final int n2, final int n3) {
        return this.spanCount;
    }
    
    public final void setMessageResId(final int messageResId) {
        this.messageResId = messageResId;
    }
    
    public final void setSpanCount(final int spanCount) {
        this.spanCount = spanCount;
    }
    
    public void bind(final Holder holder) {
        super.bind(holder);
        // The resource id is resolved through the text view's context on each bind, so the text
        // follows that context's current resources.
        holder.getMessageTextView().setText((CharSequence)holder.getMessageTextView().getContext().getString(this.messageResId));
    }
    
    public static final class Holder extends KotlinEpoxyHolder
    {
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class,
                "messageTextView", "getMessageTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0))};
        private final ReadOnlyProperty messageTextView$delegate;
        
        public Holder() {
            this.messageTextView$delegate = this.bind(R.id.message_text_view);
        }
        
        public final AppTextView getMessageTextView() {
            return (AppTextView)this.messageTextView$delegate.getValue(this, Holder.$$delegatedProperties[0]);
        }
    }
}
