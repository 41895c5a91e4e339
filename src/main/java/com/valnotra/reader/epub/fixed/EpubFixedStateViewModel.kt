package com.valnotra.reader.epub.fixed

import app.AppDispatchers
import com.valnotra.reader.epub.ui.EpubStateBaseViewModel

/**
 * Reading-settings state of a fixed-layout EPUB: the settings it shares with the reflowable reader
 * (view mode, direction, columns, orientation, animation, volume keys, tap zones, theme), all from
 * the base.
 */
class EpubFixedStateViewModel(
    dispatchers: AppDispatchers
) : EpubStateBaseViewModel(dispatchers)
