/*
 * Forwards one UI state to the activity's updateUiState from a suspend context.
 */
package com.valnotra.reader.articles

import common.ArticleUiState

internal suspend fun ArticleCleanupCoroutine(activity: SaveArticleActivity, state: ArticleUiState) {
    activity.updateUiState(state)
}
