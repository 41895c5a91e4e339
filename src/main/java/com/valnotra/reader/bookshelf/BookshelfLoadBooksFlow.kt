package com.valnotra.reader.bookshelf

import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import shared.NoOpCollector
import shared.OneArgFunction
import shared.OverflowPolicy
import shared.StreamMapping
import shared.StreamOperators
import shared.ValueStream

/**
 * Loads books from the provided source and feeds them into the controller.
 */
internal inline suspend fun <T : Any> loadBooksFlow(
    flow: ValueStream,
    dataController: PagingDataEpoxyController<T>,
    postAction: OneArgFunction,
) {
    val model = flow
    // Unbuffered latest-value mapping: a new value cancels the block still running for the previous one
    StreamOperators.buffer(
        StreamMapping.onTransact(model) { pagingData ->
            dataController.submitData(pagingData)
            // Runs only after submitData returns; if a newer value arrives first, this block is
            // cancelled and postAction is skipped for that value.
            postAction.invoke(pagingData)
        },
        0,
        OverflowPolicy.SUSPEND,
    ).collect(NoOpCollector.onTransact)
}
