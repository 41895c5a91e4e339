/*
 * Groups a platform's display options and reads two flags from them.
 */
package com.valnotra.reader.epub.core

import java.util.ArrayList

data class EpubDisplayOptionItem(
    var platform: String? = null,
    var options: ArrayList<EpubPlatformOptionItem>? = null
) {
    /**
     * Null options give false.
     */
    fun fixedLayoutBook() = options?.firstOrNull { it.optionName == EpubDisplayOptionType.FIXED_LAYOUT && "true" == it.optionValue } != null
    /**
     * Only the first WITH_SPREADS option counts; a later duplicate set to "true" is ignored.
     */
    fun enabledOption() = "true" == options?.firstOrNull { it.optionName == EpubDisplayOptionType.WITH_SPREADS }?.optionValue
}
