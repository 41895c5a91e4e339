package com.valnotra.reader.bookshelf.edit

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.BookPermissions
import com.valnotra.reader.epub.ui.BasePagerAdapter

/**
 * Tabs of the book edit dialog. The general-info tab is shown only when the book's metadata may
 * be updated.
 */
internal class InfoPagerAdapter(
    resources: Resources,
    fragmentManager: FragmentManager,
    permissions: BookPermissions?
) : BasePagerAdapter(resources, fragmentManager) {

    init {
        if (permissions?.updateMetadata == true) fragments[0] = GeneralInfoFragment()
    }

    override fun getPageTitle(position: Int): CharSequence =
        resources.getString(R.string.bookshelf_book_edit_general_info_tab)
}
