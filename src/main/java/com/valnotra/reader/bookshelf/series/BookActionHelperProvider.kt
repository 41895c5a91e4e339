/*
 * Supplies a BookshelfBookActionHelper on demand as a plain function, so the Koin lookup waits
 * until a caller invokes it, and the qualifier and parameters given at construction go unchanged
 * into every lookup.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.BookshelfBookActionHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Each invocation performs a new lookup, so whether callers share one instance depends on how the
 * helper is declared.
 */
class BookActionHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> BookshelfBookActionHelper {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override operator fun invoke(): BookshelfBookActionHelper =
        if (component is KoinScopeComponent) {
            component.scope.get(
                BookshelfBookActionHelper::class,
                qualifier,
                parameters,
            )
        } else {
            component.getKoin().get(
                BookshelfBookActionHelper::class,
                qualifier,
                parameters,
            )
        }
}
