/*
 * Item model for a message row: it inflates item_no_data and writes a string resource into its
 * text view on each bind. The span size comes straight from spanCount. messageResId defaults to
 * empty_data until setMessageResId replaces it.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.R;

import o.AppTextView;
import o.HolderBase;
import o.HolderModel;
import o.PropertyArrays;
import o.PropertyKey;
import o.PropertyMeta;
import o.PropertyRef;
import o.ViewDelegate;

public abstract class NoDataEpoxyModel extends HolderModel<NoDataEpoxyModel.Holder> {
    private int spanCount;

    /**
     * The Holder finds message_text_view through a delegate, which getMessageTextView reads on
     * each bind.
     */
    public static final class Holder extends HolderBase {
        static final PropertyKey<Object>[] $$delegatedProperties = {PropertyArrays.of((PropertyMeta) new PropertyRef(Holder.class, "messageTextView", "getMessageTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0))};
        private final ViewDelegate messageTextView$delegate = bind(R.id.message_text_view);

        public final AppTextView getMessageTextView() {
            return (AppTextView) this.messageTextView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    private int messageResId = R.string.empty_data;

    public final int getMessageResId() {
        return this.messageResId;
    }

    public final void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_no_data;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns spanCount as stored and ignores totalSpanCount, so callers set it to the number
        // of columns the row should cover, such as 3 to fill a three-column grid.
        return this.spanCount;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        AppTextView messageTextView = holder.getMessageTextView();
        // The string is resolved through the view's context on every bind, so a changed
        // messageResId shows on the next bind.
        messageTextView.setText(messageTextView.getContext().getString(this.messageResId));
    }
}
