/*
 * Epoxy model for one added font family row: it shows the family name in its own font file, one
 * label chip per available style, and an optional delete button. Callers must set the name, styles
 * and click listener before binding, because their getters throw while these are unset. fontPath,
 * selected and the delete listener may be left unset. bind rebuilds the whole row from these
 * fields each time, because Epoxy hands the same Holder to different models, and Holder.bindView
 * must already have looked up the views.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnotra.common.model.BookFontStyle;
import com.valnotra.reader.epub.reflowable.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

public abstract class CustomFontFamilyEpoxyModel extends EpoxyModelWithHolder<CustomFontFamilyEpoxyModel.Holder> {
    private static final int CHIP_BACKGROUND_ALPHA = 25;
    public static final Companion Companion = new Companion(null);
    /**
     * availableStyles, familyName and onFontFamilyClickListener have no default, and their getters
     * throw UninitializedPropertyAccessException until the setters are called.
     */
    public Set<BookFontStyle> availableStyles;
    public String familyName;
    /**
     * Path of the font file used to preview the family name; null means the default typeface.
     */
    private String fontPath;
    /**
     * Optional: when null, bind hides the delete button.
     */
    private OnDeleteFontFamilyClickListener onDeleteFontFamilyClickListener;
    public Function0<Unit> onFontFamilyClickListener;
    /**
     * Chooses the name color in bind: colorPrimary when true, text2 otherwise.
     */
    private boolean selected;

    /**
     * Returns the set name, or throws if setFamilyName was never called; the return after the
     * throw is never reached.
     */
    public final String getFamilyName() {
        String familyName = this.familyName;
        if (familyName != null) {
            return familyName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setFamilyName(String familyName) {
        Intrinsics.checkNotNullParameter(familyName, "");
        this.familyName = familyName;
    }

    public final Set<BookFontStyle> getAvailableStyles() {
        Set<BookFontStyle> set = this.availableStyles;
        if (set != null) {
            return set;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setAvailableStyles(Set<BookFontStyle> set) {
        Intrinsics.checkNotNullParameter(set, "");
        this.availableStyles = set;
    }

    public final String getFontPath() {
        return this.fontPath;
    }

    public final void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final Function0<Unit> getOnFontFamilyClickListener() {
        Function0<Unit> listener = this.onFontFamilyClickListener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setOnFontFamilyClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        this.onFontFamilyClickListener = listener;
    }

    public final OnDeleteFontFamilyClickListener getOnDeleteFontFamilyClickListener() {
        return this.onDeleteFontFamilyClickListener;
    }

    public final void setOnDeleteFontFamilyClickListener(OnDeleteFontFamilyClickListener onDeleteFontFamilyClickListener) {
        this.onDeleteFontFamilyClickListener = onDeleteFontFamilyClickListener;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_custom_font_family;
    }

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "");
        Context context = holder.getItemView().getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "");
        int color = ContextCompat.getColor(context, this.selected ? R.color.colorPrimary : R.color.text2);
        holder.getFamilyNameTextView().setText((CharSequence) getFamilyName());
        holder.getFamilyNameTextView().setTextColor(color);
        // Typeface.createFromFile throws when the file is missing or is not a usable font. Any
        // such exception falls back to Typeface.DEFAULT, as a null path does, so a recycled row
        // never keeps the previous family's font.
        if (this.fontPath != null) {
            try {
                holder.getFamilyNameTextView().setTypeface(Typeface.createFromFile(this.fontPath));
            } catch (Exception e) {
                holder.getFamilyNameTextView().setTypeface(Typeface.DEFAULT);
            }
        } else {
            holder.getFamilyNameTextView().setTypeface(Typeface.DEFAULT);
        }
        // Chips are rebuilt from scratch on each bind; without clearing, a recycled holder would
        // keep the previous family's chips and append new ones.
        holder.getStylesChipGroup().removeAllViews();
        Context chipGroupContext = holder.getStylesChipGroup().getContext();
        // Chips are created in code, so they pick up the chip theme by being built with a context
        // wrapped in R.style.ChipStyle.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(chipGroupContext, R.style.ChipStyle);
        Intrinsics.checkNotNullParameter(context, "");
        int chipColor = ContextCompat.getColor(context, R.color.text2);
        // Styles are sorted by the enum's natural declaration order, so chips appear in a fixed
        // order however the set iterates. For example, a set holding BOLD and REGULAR yields two
        // chips in the order those constants are declared in BookFontStyle.
        for (Iterator iterator = ((Iterable) CollectionsKt.sorted((Iterable) getAvailableStyles())).iterator(); iterator.hasNext();) {
            BookFontStyle bookFontStyle = (BookFontStyle) iterator.next();
            Chip chip = new Chip((Context) contextThemeWrapper);
            // Each of the four styles maps to its label string; any other constant throws.
            switch (bookFontStyle) {
                case REGULAR:
                    chip.setText(R.string.epub_settings_font_style_regular);
                    break;
                case BOLD:
                    chip.setText(R.string.epub_settings_font_style_bold);
                    break;
                case ITALIC:
                    chip.setText(R.string.epub_settings_font_style_italic);
                    break;
                case BOLD_ITALIC:
                    chip.setText(R.string.epub_settings_font_style_bold_italic);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Chips are labels only and do not take clicks.
            chip.setClickable(false);
            // Background and text share the text2 color. The background drawable's alpha is then
            // set to 25 out of 255, so the fill is a faint tint of that color.
            ColorStateList chipColors = ColorStateList.valueOf(chipColor);
            Intrinsics.checkNotNullExpressionValue(chipColors, "");
            chip.setChipBackgroundColor(chipColors);
            chip.setTextColor(chipColors);
            chip.getBackground().setAlpha(25);
            holder.getStylesChipGroup().addView((View) chip);
        }
        // The click listener is set again on every bind and reads the model's callback only when
        // clicked, so a row whose callback was never set throws at click time, not at bind.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                CustomFontFamilyEpoxyModel.this.getOnFontFamilyClickListener().invoke();
            }
        });
        // Both branches set the delete button's visibility, so a recycled row never keeps the
        // previous row's state.
        if (this.onDeleteFontFamilyClickListener != null) {
            ImageView deleteButton = holder.getDeleteButton();
            Intrinsics.checkNotNullParameter(deleteButton, "");
            deleteButton.setVisibility(View.VISIBLE);
            // The listener is read again at click time and skipped if it has become null; when
            // called, it receives this model's family name.
            holder.getDeleteButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    OnDeleteFontFamilyClickListener listener = CustomFontFamilyEpoxyModel.this.getOnDeleteFontFamilyClickListener();
                    if (listener != null) {
                        listener.onDeleteFontFamily(CustomFontFamilyEpoxyModel.this.getFamilyName());
                    }
                }
            });
            // Returning here keeps the button visible; the code below runs only for models without
            // a delete listener.
            return;
        }
        ImageView deleteButton = holder.getDeleteButton();
        Intrinsics.checkNotNullParameter(deleteButton, "");
        deleteButton.setVisibility(View.GONE);
    }

    /**
     * Views are looked up once in bindView from R.id.family_name_text_view, R.id.styles_chip_group
     * and R.id.delete_button; each getter throws until bindView has run.
     */
    public static final class Holder extends EpoxyHolder {
        public ImageView deleteButton;
        public TextView familyNameTextView;
        public View itemView;
        public ChipGroup stylesChipGroup;

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("");
            return null;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            this.itemView = view;
        }

        public final TextView getFamilyNameTextView() {
            TextView textView = this.familyNameTextView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("");
            return null;
        }

        public final void setFamilyNameTextView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "");
            this.familyNameTextView = textView;
        }

        public final ChipGroup getStylesChipGroup() {
            ChipGroup chipGroup = this.stylesChipGroup;
            if (chipGroup != null) {
                return chipGroup;
            }
            Intrinsics.throwUninitializedPropertyAccessException("");
            return null;
        }

        public final void setStylesChipGroup(ChipGroup chipGroup) {
            Intrinsics.checkNotNullParameter(chipGroup, "");
            this.stylesChipGroup = chipGroup;
        }

        public final ImageView getDeleteButton() {
            ImageView imageView = this.deleteButton;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("");
            return null;
        }

        public final void setDeleteButton(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "");
            this.deleteButton = imageView;
        }

        @Override
        public final void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            setItemView(view);
            View nameView = view.findViewById(R.id.family_name_text_view);
            Intrinsics.checkNotNullExpressionValue(nameView, "");
            setFamilyNameTextView((TextView) nameView);
            View chipGroupView = view.findViewById(R.id.styles_chip_group);
            Intrinsics.checkNotNullExpressionValue(chipGroupView, "");
            setStylesChipGroup((ChipGroup) chipGroupView);
            View deleteView = view.findViewById(R.id.delete_button);
            Intrinsics.checkNotNullExpressionValue(deleteView, "");
            setDeleteButton((ImageView) deleteView);
        }
    }

    /**
     * Has no members; it only gives the model a static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
