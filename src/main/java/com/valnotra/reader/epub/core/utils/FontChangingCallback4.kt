/*
 * Adapts ValueCallback to coroutines: the delivered string resumes the held continuation, which
 * can be resumed only once.
 */
package com.valnotra.reader.epub.core.utils

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FontChangingCallback4(private val continuation: Continuation<String>) :
    ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        continuation.resume(value)
    }
}
