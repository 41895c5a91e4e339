package com.valnotra.reader.epub.core

/**
 * Asks a chapter's web view to mark the media-overlay element being read, by its id.
 */
data class HighlightRequest(val elementId: String?)
