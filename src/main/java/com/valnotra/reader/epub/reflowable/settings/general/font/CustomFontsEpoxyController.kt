/*
 * Builds the font picker as two sections, user fonts then system fonts, each a header followed by
 * one row per family or an empty message. Assigning either list property stores it and asks Epoxy
 * to rebuild, which runs buildModels through the shared addFontFamiliesIfExist path. The current
 * family name and listeners arrive once through the constructor, so the selection mark stays fixed
 * when the lists are reassigned.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font

import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.epub.reflowable.R
import app.BookFontFamily

class CustomFontsEpoxyController(
    private val currentFontFamilyName: String?,
    private var onFontFamilyClickListener: OnFontFamilyClickListener,
    private var onAddFontClickListener: OnAddFontClickListener,
    private var onDeleteFontFamilyClickListener: OnDeleteFontFamilyClickListener,
) : EpoxyController() {

    var userFontFamilies: List<BookFontFamily> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var systemFontFamilies: List<BookFontFamily> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Only the user section gets the add and delete listeners; the system section passes null for
     * both.
     */
    override fun buildModels() {
        addFontFamiliesIfExist(
            fontFamilies = userFontFamilies,
            titleResId = R.string.epub_settings_font_user_header,
            onAddFontClickListener = onAddFontClickListener,
            onDeleteFontFamilyClickListener = onDeleteFontFamilyClickListener
        )
        addFontFamiliesIfExist(
            fontFamilies = systemFontFamilies,
            titleResId = R.string.epub_settings_font_system_header
        )
    }

    /**
     * Every section header sticks, found by the model's runtime type at that adapter position.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is CustomFontHeaderEpoxyModel
    }

    /**
     * Exact string match, so a null current name selects no row.
     */
    private fun isSelected(fontFamilyName: String): Boolean {
        return currentFontFamilyName == fontFamilyName
    }

    private fun addFontFamiliesIfExist(
        fontFamilies: List<BookFontFamily>,
        @StringRes titleResId: Int,
        onAddFontClickListener: OnAddFontClickListener? = null,
        onDeleteFontFamilyClickListener: OnDeleteFontFamilyClickListener? = null
    ) {
        // Added even for an empty list; embedding the title resource in the id keeps the two
        // headers apart.
        CustomFontHeaderEpoxyModel_()
            .id("header_$titleResId")
            .titleResId(titleResId)
            .onAddFontClickListener(onAddFontClickListener)
            .addTo(this)

        if (fontFamilies.isNotEmpty()) {
            fontFamilies.forEach { fontFamily ->
                // Prefer the regular style's file, otherwise fall back to any available style
                val firstFontPath = fontFamily.fonts[BookFontStyle.REGULAR]?.path
                    ?: fontFamily.fonts.values.firstOrNull()?.path

                // Rows are keyed by family name; firstFontPath stays null when the family has no
                // fonts at all.
                CustomFontFamilyEpoxyModel_()
                    .id(fontFamily.familyName)
                    .familyName(fontFamily.familyName)
                    .availableStyles(fontFamily.availableStyles)
                    .fontPath(firstFontPath)
                    .selected(isSelected(fontFamily.familyName))
                    .onFontFamilyClickListener {
                        onFontFamilyClickListener.onFontFamilyClick(fontFamily.familyName)
                    }
                    .onDeleteFontFamilyClickListener(onDeleteFontFamilyClickListener)
                    .addTo(this)
            }
        } else {
            // Its id also carries the title resource, so each section's empty state is distinct.
            NoCustomFontEpoxyModel_()
                .id("no_data_$titleResId")
                .messageResId(R.string.epub_settings_font_empty)
                .addTo(this)
        }
    }
}
