/*
 * While the activity is at least STARTED, two sibling coroutines run, one collecting article state
 * and one running the save lambda; leaving that state cancels both and restarts them later.
 */
package com.valnotra.reader.articles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import o.setupBookshelvesControllerlambda110

internal suspend fun collectArticleLifecycle(activity: SaveArticleActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // collectLatest cancels an unfinished cleanup step as soon as newer state arrives.
            setupBookshelvesControllerlambda110(activity.viewModel.articleState, null)
                .collectLatest(ArticleCleanupCoroutine(activity, null))
        }
        launch(block = ArticleSaveSuspendLambda(activity, null))
    }
}
