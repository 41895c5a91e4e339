/*
 * Maps a LibraryType to its display resources by name. fromType calls valueOf with the type's
 * name, so every LibraryType constant needs a style constant spelled the same way, or valueOf
 * throws IllegalArgumentException.
 */
package app

import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.libraries.LibraryType

/**
 * The chip of a library row: icon, text colour, background and label for each library type.
 */
enum class LibraryTypeStyle(@JvmField val iconRes: Int, @JvmField val textColorRes: Int, @JvmField val backgroundColorRes: Int, @JvmField val labelRes: Int) {
    /**
     * All four styles share the icon and the text colour; only the background colour and the label
     * differ.
     */
    PUBLIC(R.drawable.ic_library_type, R.color.libraryTypeText, R.color.libraryTypePublic, R.string.library_type_public),
    PRIVATE(R.drawable.ic_library_type, R.color.libraryTypeText, R.color.libraryTypePrivate, R.string.library_type_private),
    SUBSCRIPTION(R.drawable.ic_library_type, R.color.libraryTypeText, R.color.libraryTypeSubscription, R.string.library_type_subscription),
    INVITATION(R.drawable.ic_library_type, R.color.libraryTypeText, R.color.libraryTypeInvitation, R.string.library_type_invitation);

    companion object {
        fun fromType(type: LibraryType): LibraryTypeStyle = valueOf(type.name)
    }
}
