/*
 * Describes one selectable settings row for Epoxy, instantiated as ReaderSettingsEpoxyModel_. bind
 * shows the entry's name and ticks the check box when checkedId equals the entry's localId. Taps
 * on the name and on the box go to onClicked, and a delete-button tap goes to onDeleted with the
 * bound entry. readerSettings, onClicked and onDeleted must be set before bind reads them, or
 * their getters throw. Holder reaches the three views through delegates from KotlinEpoxyHolder.
 */
package com.valnotra.reader.ui.common.settings.readersettings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import kotlin.Unit;

import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import com.valnotra.reader.domain.model.reader.ReaderSettings;
import kotlin.jvm.internal.Reflection;

public abstract class ReaderSettingsEpoxyModel extends EpoxyModelWithHolder<ReaderSettingsEpoxyModel.Holder> {
    /**
     * Nullable. Intrinsics.areEqual treats two nulls as equal, so a null checkedId ticks a row
     * whose localId is also null.
     */
    private Long checkedId;
    /**
     * Public, so direct field access skips the uninitialized check the getter performs.
     */
    public Function0<Unit> onClicked;
    public Function1<? super ReaderSettings, Unit> onDeleted;
    public ReaderSettings readerSettings;

    /**
     * An unset value goes to Intrinsics.throwUninitializedPropertyAccessException before any null could be returned. The
     * same applies to the two callbacks below.
     */
    public final ReaderSettings getReaderSettings() {
        ReaderSettings readerSettings = this.readerSettings;
        if (readerSettings != null) {
            return readerSettings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setReaderSettings(ReaderSettings readerSettings) {
        this.readerSettings = readerSettings;
    }

    public final Long getCheckedId() {
        return this.checkedId;
    }

    public final void setCheckedId(Long l) {
        this.checkedId = l;
    }

    public final Function0<Unit> getOnClicked() {
        Function0<Unit> function0 = this.onClicked;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setOnClicked(Function0<Unit> function0) {
        this.onClicked = function0;
    }

    public final Function1<ReaderSettings, Unit> getOnDeleted() {
        Function1<? super ReaderSettings, Unit> function1 = this.onDeleted;
        if (function1 != null) {
            return (Function1<ReaderSettings, Unit>) function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setOnDeleted(Function1<? super ReaderSettings, Unit> function1) {
        this.onDeleted = function1;
    }

    @Override
    public int getDefaultLayout() {
        // The row layout whose views Holder looks up by id.
        return R.layout.item_reader_settings_selectable;
    }

    @Override
    public void bind(Holder holder) {
        TextView nameTextView = holder.getNameTextView();
        nameTextView.setText(getReaderSettings().name);
        // Listeners are set on each bind, so a recycled view calls the callbacks of the model now
        // bound to it.
        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                ReaderSettingsEpoxyModel.this.getOnClicked().invoke();
            }
        });
        CheckBox nameCheckBox = holder.getNameCheckBox();
        // Null-safe equals between the checked id and this row's id; for example, checkedId 7
        // against localId 7 ticks the box.
        nameCheckBox.setChecked(Intrinsics.areEqual(this.checkedId, getReaderSettings().localId));
        // The box routes taps to onClicked like the name does. The state it shows is set again
        // from checkedId whenever the row is bound.
        nameCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                ReaderSettingsEpoxyModel.this.getOnClicked().invoke();
            }
        });
        holder.getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                // Passes the entry held by the model when the tap happens.
                ReaderSettingsEpoxyModel.this.getOnDeleted().invoke(ReaderSettingsEpoxyModel.this.getReaderSettings());
            }
        });
    }

    public static final class Holder extends KotlinEpoxyHolder {
        /**
         * Property metadata for the three delegates, in the order nameTextView, nameCheckBox,
         * deleteButton. The getters pass index 0, 1 and 2, so the order here must match.
         */
        static final KProperty<?>[] delegatedProperties = {Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "nameTextView", "getNameTextView()Landroid/widget/TextView;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "nameCheckBox", "getNameCheckBox()Landroid/widget/CheckBox;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "deleteButton", "getDeleteButton()Landroid/widget/ImageButton;", 0))};
        /**
         * Each delegate is created from a view id through KotlinEpoxyHolder's bind and read
         * through getValue in the getters below.
         */
        private final ReadOnlyProperty nameTextViewDelegate = bind(R.id.name_text_view);
        private final ReadOnlyProperty nameCheckBoxDelegate = bind(R.id.select_check_box);
        private final ReadOnlyProperty deleteButtonDelegate = bind(R.id.delete_button);

        public final TextView getNameTextView() {
            return (TextView) this.nameTextViewDelegate.getValue(this, delegatedProperties[0]);
        }

        public final CheckBox getNameCheckBox() {
            return (CheckBox) this.nameCheckBoxDelegate.getValue(this, delegatedProperties[1]);
        }

        public final ImageButton getDeleteButton() {
            return (ImageButton) this.deleteButtonDelegate.getValue(this, delegatedProperties[2]);
        }
    }
}
