package com.valnotra.reader.ui.common.settings.advanced.dictionaries

import android.content.Context
import android.os.Bundle

/**
 * A lookup app (dictionary or translator) that LookupProvider can send selected text to: its
 * package, display name, the intent action it takes, optional extras, and whether it is missing
 * from the Play Store (then it is listed only when installed).
 */
data class DictionaryItem(
    @JvmField val packageId: String,
    @JvmField val nameResId: Int,
    @JvmField val action: String,
    @JvmField val customBundleFactory: ((Context) -> Bundle)? = null,
    @JvmField val notOnPlayStore: Boolean = false,
)
