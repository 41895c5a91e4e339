package com.valnotra.reader.ui.common.utils

/**
 * How the reader's content uses the screen in full screen: all of it, or all but the display
 * cutouts.
 */
enum class FullscreenMode {
    USE_ALL, EXCEPT_RESTRICTED
}
