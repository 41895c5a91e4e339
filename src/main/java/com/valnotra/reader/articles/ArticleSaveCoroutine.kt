/*
 * Suspend wrapper that passes one save state to the activity's handleSaveState.
 */
package com.valnotra.reader.articles

import o.ArticleSaveState

internal suspend fun ArticleSaveCoroutine(activity: SaveArticleActivity, state: ArticleSaveState) {
    activity.handleSaveState(state)
}
