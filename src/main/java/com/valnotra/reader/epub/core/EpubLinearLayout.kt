package com.valnotra.reader.epub.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row that holds the web views of a fixed-layout page (one page, or the two pages of a spread);
 * the helpers in core/utils/View.kt size it, place the pages and route its clicks.
 */
class EpubLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
