/*
 * Describes one selectable row in the tap zone actions list: a label from a string resource and a
 * checkbox that shows whether the action is the current one. Epoxy binds the model to a Holder
 * whose two views are looked up by id. bind writes the label and the checked state and sends
 * clicks on either view to the same listener. nameResId must be set before bind and listener
 * before the first click, or the Kotlin checks throw.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import android.widget.CheckBox;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class TapZoneActionEpoxyModel extends EpoxyModelWithHolder<TapZoneActionEpoxyModel.Holder> {
    /**
     * Public, but it is meant to be set through setListener; reading it with getListener while it
     * is null throws UninitializedPropertyAccessException.
     */
    public Function0<Unit> listener;
    /**
     * Null until configured; bind rejects null.
     */
    private Integer nameResId;
    private boolean selected;

    public final Integer getNameResId() {
        return this.nameResId;
    }

    public final void setNameResId(Integer value) {
        this.nameResId = value;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean value) {
        this.selected = value;
    }

    public final Function0<Unit> getListener() {
        Function0<Unit> listener = this.listener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setListener(Function0<Unit> value) {
        Intrinsics.checkNotNullParameter(value, "");
        this.listener = value;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_selectable_item;
    }

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "");
        Integer nameResId = this.nameResId;
        Intrinsics.checkNotNull(nameResId);
        // setText(int) treats the value as a string resource id.
        holder.getNameTextView().setText(nameResId.intValue());
        // The lambda looks up the listener when the view is clicked, so a missing listener fails
        // on click and not on bind.
        holder.getNameTextView().setOnClickListener(view -> getListener().invoke());
        // The checked state is reapplied from selected on every bind, because RecyclerView reuses
        // views between rows.
        holder.getSelectCheckBox().setChecked(this.selected);
        holder.getSelectCheckBox().setOnClickListener(view -> getListener().invoke());
    }

    public static final class Holder extends KotlinEpoxyHolder {
        /**
         * The order must match the getters: index 0 for the name view and 1 for the checkbox.
         */
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class, "nameTextView", "getNameTextView()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "selectCheckBox", "getSelectCheckBox()Landroid/widget/CheckBox;", 0))};
        private final ReadOnlyProperty nameTextView$delegate = bind(R.id.name_text_view);
        private final ReadOnlyProperty selectCheckBox$delegate = bind(R.id.select_check_box);

        public final TextView getNameTextView() {
            return (TextView) this.nameTextView$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final CheckBox getSelectCheckBox() {
            return (CheckBox) this.selectCheckBox$delegate.getValue(this, $$delegatedProperties[1]);
        }
    }
}
