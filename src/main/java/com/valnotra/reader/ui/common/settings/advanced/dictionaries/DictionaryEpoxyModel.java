package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnotra.reader.ui.common.R;

import kotlin.Unit;

import o.BaseHolder;
import o.BaseHolderModel;
import o.Checks;
import o.MutableProperty1;
import o.MutablePropertyRef1;
import o.Producer;
import o.PropertyRef;
import o.ReadableProperty;
import o.ReflectionHelper;
import o.Theme;

/**
 * A list row for one dictionary. It shows the dictionary's title, highlights it when selected and
 * calls the listener when tapped.
 */
public abstract class DictionaryEpoxyModel extends BaseHolderModel<DictionaryEpoxyModel.Holder> {
    public Producer<Unit> listener;
    private int titleResId;
    private boolean selected;

    /**
     * This throws if setListener was never called. It is only read inside the click handler, so a
     * row without a listener fails only when tapped.
     */
    public final Producer<Unit> getListener() {
        final Producer<Unit> listener = this.listener;
        if (listener != null) {
            return listener;
        }
        Checks.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setListener(final Producer<Unit> listener) {
        Checks.checkNotNullParameter(listener, "");
        this.listener = listener;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final void setTitleResId(final int titleResId) {
        this.titleResId = titleResId;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_settings_dictionary_item;
    }

    @Override
    public void bind(final Holder holder) {
        Checks.checkNotNullParameter(holder, "");
        final TextView titleView;
        titleView = holder.getTitleView();
        // titleResId is resolved as a string resource. An unset id of 0 does not resolve.
        titleView.setText(this.titleResId);
        int n;
        // Selected rows use the primary color and other rows the secondary text color. The color
        // is re-applied on every bind because holders are reused.
        if (this.selected) {
            n = Theme.Attr.colorPrimary;
        }
        else {
            n = Theme.Attr.text2;
        }
        final Context context;
        context = titleView.getContext();
        Checks.checkNotNullExpressionValue(context, "");
        Checks.checkNotNullParameter(context, "");
        titleView.setTextColor(ContextCompat.getColor(context, n));
        // The listener is looked up at click time, so a listener set after bind is still the one
        // that runs.
        titleView.setOnClickListener(view -> this.getListener().invoke());
    }

    public static final class Holder extends BaseHolder
    {
        static final /* synthetic */ PropertyRef<Object>[] $$delegatedProperties;
        private final ReadableProperty titleViewDelegate;

        public Holder() {
            // This delegate resolves the title view by id. getTitleView reads it through the
            // property reference below.
            this.titleViewDelegate = this.bind(R.id.title_text_view);
        }

        public final TextView getTitleView() {
            return (TextView)this.titleViewDelegate.getValue(this, Holder.$$delegatedProperties[0]);
        }

        static {
            // getTitleView passes entry 0 of this array to the delegate.
            $$delegatedProperties = new PropertyRef[] { (PropertyRef)ReflectionHelper.mutableProperty1((MutableProperty1)new MutablePropertyRef1((Class)Holder.class, "titleView", "getTitleView()Landroid/widget/TextView;", 0)) };
        }
    }
}
