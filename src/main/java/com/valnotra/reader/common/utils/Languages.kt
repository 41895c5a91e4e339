package com.valnotra.reader.common.utils

import android.content.Context
import com.valnotra.reader.domain.model.book.BookLanguage
import java.util.Locale

/** The languages a book can be marked with: each ISO 639 code with its name in the device's language. */
fun Context.supportedLanguages(): Array<BookLanguage> {
    val display = resources.configuration.locales[0]
    return Locale.getISOLanguages().map { BookLanguage(it, Locale(it).getDisplayLanguage(display)) }.toTypedArray()
}
