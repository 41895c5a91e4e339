package com.valnotra.reader.articles

/**
 * A true value passes the title, which must be non-null, to showSavedArticle; a false value calls
 * resetArticle.
 */
internal fun SaveArticleActivity.saveArticleToggle(isChecked: Boolean) {
    if (isChecked) {
        val title = articleTitle()
        showSavedArticle(title!!)
    } else {
        resetArticle()
    }
}
