/*
 * Handles a tap on an image when the view has a content click listener. It resolves the image URL
 * to a resource response and reports both in an EpubPreviewImage.
 */
package com.valnotra.reader.epub.core

import com.valnotra.reader.epub.core.utils.toUri

private class ImageClickedAction(
    private val view: EpubWebView,
    private val imageUrl: String) : () -> Unit {

    override operator fun invoke() {
        // With no listener set, the URL is never resolved and nothing happens.
        view.onContentClickListener?.let { clickListener ->
            val ref = imageUrl.toUri()
            val resourceResponse = view.findResourceResponse(ref)
            clickListener.onImageClicked(EpubPreviewImage(imageUrl, resourceResponse))
        }
    }
}
