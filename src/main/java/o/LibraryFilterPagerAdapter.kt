package o

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.epub.ui.BasePagerAdapter

/**
 * The library filters dialog's three tabs, in the order its counters name them: the library's
 * book categories, tags and authors; each tab gets the library as "library".
 */
class LibraryFilterPagerAdapter(resources: Resources, manager: FragmentManager, library: Library) :
    BasePagerAdapter(resources, manager) {

    init {
        fun <F : Fragment> F.forLibrary() = apply { arguments = Bundle().apply { putParcelable("library", library) } }
        fragments[0] = CategoriesFilterFragment().forLibrary()
        fragments[1] = TagsFilterFragment().forLibrary()
        fragments[2] = AuthorsFilterFragment().forLibrary()
    }

    override fun getPageTitle(position: Int): CharSequence = resources.getString(
        when (fragments.keyAt(position)) {
            1 -> R.string.search_books_filters_tags_title
            2 -> R.string.search_books_filters_authors_title
            else -> R.string.search_books_filters_categories_title
        }
    )
}
