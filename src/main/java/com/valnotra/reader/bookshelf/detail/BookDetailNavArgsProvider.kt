/*
 * Returns the fragment's arguments bundle when invoked and throws IllegalStateException naming the
 * fragment if no arguments were set.
 */
package com.valnotra.reader.bookshelf.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class BookDetailNavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
