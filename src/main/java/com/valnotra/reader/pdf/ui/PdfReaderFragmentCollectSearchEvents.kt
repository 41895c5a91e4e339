package com.valnotra.reader.pdf.ui

import o.applyLayoutFeatures
import o.createEvent
import o.createNodeForChild
import o.executeBindingsOn
import o.performActionForHost
import o.recomputeProcessTextMenuItems

@JvmName(name = "collectSearchEvents")
internal suspend fun PdfReaderFragment.collectSearchEvents(
    event: createEvent,
) {
    // Only the latest search result is handled; a newer one cancels the previous handling.
    createNodeForChild.getDefaultImpl(
        performActionForHost.asBinder(event) {
            // Each value must be an applyLayoutFeatures; any other type fails the cast and the
            // exception propagates out of collect.
            handleSearchResult(it as applyLayoutFeatures)
        },
        0,
        recomputeProcessTextMenuItems.SUSPEND,
    ).collect(executeBindingsOn.asInterface)
}
