/*
 * Feeds each save state from the activity's view model through ArticleSaveCoroutine to the
 * activity's handler. The call suspends for as long as collection runs.
 */
package com.valnotra.reader.articles

import o.ArticleSaveState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

/**
 * Collects the view model's save state, handling only the latest value.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ArticleSaveSuspendLambda(activity: SaveArticleActivity, receiver: CoroutineScope) {
    val source = activity.viewModel.saveState
    val changing = source
    val action: suspend (ArticleSaveState) -> Unit = { state -> ArticleSaveCoroutine(activity, state) }
    // If a newer state arrives while the handler is still running, mapLatest cancels that call.
    // buffer(0, SUSPEND) keeps no extra results queued.
    changing.mapLatest(action)
        .buffer(0, BufferOverflow.SUSPEND)
        .collect()
}
