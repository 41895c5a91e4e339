package o

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.libraries.Library

/**
 * Navigation directions leaving the libraries list (Safe Args form): a library the user may open,
 * or a private one not joined yet; both pass it as "library".
 */
class LibrariesFragmentDirections private constructor() {
    data class ActionOpenLibrary(val library: Library) : NavDirections {
        override val actionId: Int = R.id.action_libraries_to_categories
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("library", library) }
    }

    data class ActionOpenPrivateLibrary(val library: Library) : NavDirections {
        override val actionId: Int = R.id.action_libraries_to_library_detail
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("library", library) }
    }
}
