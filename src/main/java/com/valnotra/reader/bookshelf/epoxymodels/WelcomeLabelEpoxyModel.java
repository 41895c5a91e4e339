/*
 * Describes the bookshelf's welcome heading row. It inflates the welcome-label layout, spans the
 * configured number of columns, and on bind fills the label with a greeting chosen from the name.
 * The Holder supplies the label as an AppTextView through a delegate bound to its view id.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.common.ui.views.AppTextView;
import com.valnotra.reader.bookshelf.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;

public abstract class WelcomeLabelEpoxyModel extends EpoxyModelWithHolder<WelcomeLabelEpoxyModel.Holder> {

    public static final int $stable = 8;
    private int spanCount;
    /**
     * Null, empty and whitespace-only values all count as no name.
     */
    private String name;

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_welcome_label;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the set value whatever the total is, and spanCount is 0 until a caller sets it.
        return this.spanCount;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Both titles are read through the label's own context, and a set name is passed as the
        // format argument of the named title.
        final AppTextView labelTextView = holder.getLabelTextView();
        // Greets by name only when a non-blank name is set.
        labelTextView.setText(!(this.name == null || StringsKt.isBlank(this.name)) ? labelTextView.getContext().getString(R.string.bookshelf_welcome_with_name_title, this.name) : labelTextView.getContext().getString(R.string.bookshelf_welcome_title));
    }

    public static final class Holder extends KotlinEpoxyHolder {
        // Property references used by the lazily bound view delegates.
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class, "labelTextView", "getLabelTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0))};
        public static final int $stable = 8;
        /**
         * Delegate that finds the welcome label by its view id for the getter.
         */
        private final ReadOnlyProperty labelTextView$delegate = bind(R.id.welcome_label_text_view);

        public final AppTextView getLabelTextView() {
            return (AppTextView) labelTextView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }

}
