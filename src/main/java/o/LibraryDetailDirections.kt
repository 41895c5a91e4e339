package o

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.libraries.Library

/**
 * Navigation directions leaving a library's page (Safe Args form): once joined, on to the
 * library's contents with it as "library".
 */
class LibraryDetailDirections private constructor() {
    data class ActionJoined(val library: Library) : NavDirections {
        override val actionId: Int = R.id.action_library_detail_to_categories
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("library", library) }
    }
}
