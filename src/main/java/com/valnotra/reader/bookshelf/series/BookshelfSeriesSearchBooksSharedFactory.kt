/*
 * Builds a ViewModelProvider.Factory for BookshelfSeriesViewModel from the store owner that owner
 * produces, an optional qualifier and parameters, and the fragment passed as ComponentCallbacks.
 */
package com.valnotra.reader.bookshelf.series

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment

import o.EditorInfoCompat
import o.onCreateAnimator
import o.onLowMemory
import o.requireArguments
import o.setLongClickable

/**
 * owner is invoked on each call, and its result must be a ViewModelStoreOwner or the cast throws
 * ClassCastException.
 */
internal fun sharedFactoryOf(
    owner: setLongClickable<*>,
    qualifier: requireArguments?,
    parameters: setLongClickable<*>?,
    fragment: Fragment,
): androidx.lifecycle.ViewModelProvider.Factory = onLowMemory.e1(
    owner.invoke() as androidx.lifecycle.ViewModelStoreOwner,
    EditorInfoCompat.asBinder(BookshelfSeriesViewModel::class.java),
    qualifier,
    parameters,
    onCreateAnimator.DS_(fragment as ComponentCallbacks),
)
