/*
 * Looks up the BookListDependency from Koin for any Android component, forwarding the optional
 * qualifier and parameters; resolution fails if no matching definition exists.
 */
package com.valnotra.reader.bookshelf

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
internal inline fun ComponentCallbacks.bookListDependency(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
) = get<BookListDependency>(qualifier, parameters)
