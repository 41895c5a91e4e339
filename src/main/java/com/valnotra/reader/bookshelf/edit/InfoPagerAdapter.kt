package com.valnotra.reader.bookshelf.edit

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.BookPermissions
import com.valnotra.reader.epub.ui.BasePagerAdapter

/**
 * Tabs of the book edit dialog, keyed 0 general info, 1 categories, 2 tags, 3 series. The
 * general-info tab is shown only when the book's metadata may be updated.
 */
internal class InfoPagerAdapter(
    resources: Resources,
    fragmentManager: FragmentManager,
    permissions: BookPermissions?
) : BasePagerAdapter(resources, fragmentManager) {

    init {
        if (permissions?.updateMetadata == true) fragments[0] = GeneralInfoFragment()
        fragments[1] = CategoriesInfoFragment()
        fragments[2] = TagsInfoFragment.newInstance()
        fragments[3] = SeriesInfoFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence = resources.getString(
        when (fragments.keyAt(position)) {
            1 -> R.string.bookshelf_book_edit_categories_info_tab
            2 -> R.string.bookshelf_book_edit_tags_info_tab
            3 -> R.string.bookshelf_book_edit_series_info_tab
            else -> R.string.bookshelf_book_edit_general_info_tab
        }
    )
}
