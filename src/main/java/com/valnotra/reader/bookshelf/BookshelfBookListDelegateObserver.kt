package com.valnotra.reader.bookshelf

import androidx.lifecycle.Observer

// Wraps the function itself, so observers built from the same function compare equal.
internal fun <T> observerOf(onChanged: (T) -> Unit) =
    Observer<T>(onChanged)
