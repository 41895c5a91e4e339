/*
 * Looks up the ViewModelStore of whatever owner the producer returns, invoking the producer on
 * every call.
 */
package com.valnotra.reader.bookshelf.series

import o.setLongClickable

/**
 * A producer result that is not a ViewModelStoreOwner makes the cast throw ClassCastException.
 */
internal fun sharedStoreOf(
    ownerProducer: setLongClickable<*>,
): androidx.lifecycle.ViewModelStore = (ownerProducer.invoke() as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
