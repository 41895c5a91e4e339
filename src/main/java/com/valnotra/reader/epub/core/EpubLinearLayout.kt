package com.valnotra.reader.epub.core

import android.content.Context
import android.widget.LinearLayout

/**
 * The row that holds a fixed-layout page's web view (or a spread's two), built in code by
 * core/utils/ViewKt; it takes the page's click through the touch and click listeners set there.
 */
class EpubLinearLayout(context: Context) : LinearLayout(context)
