/*
 * Derives a new PagedEvents from an existing one, keeping its receiver and rewrapping its
 * transformed flow.
 */
package o

import kotlinx.coroutines.flow.map

@JvmOverloads
fun <T : R, R : Any> PagedEvents<T>.onEach(
    completionMode: CompletionMode = CompletionMode.FULLY_COMPLETE,
    generator: suspend (T?, T?) -> R?
): PagedEvents<R> = PagedEvents(flow.transformEvents(completionMode, generator), receiver)

/**
 * Applies transform inside each emitted event.
 */
fun <T : Any, R : Any> PagedEvents<T>.map(transform: suspend (T) -> R): PagedEvents<R> =
    PagedEvents(flow.map { event -> event.map(transform) }, receiver)
