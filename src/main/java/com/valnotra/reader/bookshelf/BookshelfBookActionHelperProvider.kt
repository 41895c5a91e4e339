/*
 * Wraps a Koin lookup as a no-argument function, so each invoke resolves a
 * BookshelfBookActionHelper using the stored qualifier and parameters.
 */
package com.valnotra.reader.bookshelf

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookshelfBookActionHelperProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<BookshelfBookActionHelper> {
    override fun invoke(): BookshelfBookActionHelper {
        // The lookup runs on every call, not at construction.
        return koinComponent.get(qualifier, parameters)
    }
}
