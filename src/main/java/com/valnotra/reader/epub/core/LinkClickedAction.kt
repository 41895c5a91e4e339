/*
 * Passes a clicked link's href to the view, skipping null or empty hrefs.
 */
package com.valnotra.reader.epub.core

import android.text.TextUtils

private class LinkClickedAction(
    private val href: String?,
    private val view: EpubWebView) : () -> Unit {

    override operator fun invoke() {
        if (!TextUtils.isEmpty(href)) {
            view.performLinkClick(href)
        }
    }
}
