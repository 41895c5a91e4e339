package com.valnotra.reader.articles

import common.ArticleSaveState

/**
 * One save-state step; it runs inside mapLatest, so a newer state can cancel it.
 */
internal suspend fun ArticleSaveCoroutine(activity: SaveArticleActivity, state: ArticleSaveState) {
    activity.handleSaveState(state)
}
