package com.valnotra.reader.articles

/**
 * The !! throws NullPointerException when articleTitle returns null.
 */
internal fun SaveArticleActivity.saveArticleAction() {
    val title = articleTitle()
    showSavedArticle(title!!)
}
